/*
 * Decides where the splash screen goes next and publishes each decision through the states
 * LiveData. isLoggedIn posts Loading, then reads the user and connection type on the IO dispatcher
 * and posts one ContinueActionResult: sign up, update, or start up. updateDatabase applies the
 * Wi-Fi-only rule before downloadDatabase syncs the database file and posts either UPDATE_IMAGES
 * or an error action. Every result is posted with postValue because it is produced off the main
 * thread.
 */
package com.solbevex.app.view.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbevex.app.data.models.VideoDetails
import com.solbevex.app.di.DownloadProgressListener
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.domain.repository.DatabaseFileRepository
import com.solbevex.app.domain.repository.UserRepository
import com.solbevex.app.domain.repository.VideosRepository
import com.solbevex.app.utils.ConnectionType
import com.solbevex.app.utils.helper.LocaleHelper
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Loading
import com.solbevex.app.view.ViewModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel(
    private val userRepository: UserRepository,
    private val databaseFileRepository: DatabaseFileRepository,
    private val videosRepository: VideosRepository,
    private val sharedPreferencesLocalStorage: SharedPreferencesLocalStorage
) : BaseViewModel() {

    /**
     * Each value is a next step posted to states; NO_WIFI_FOR_UPDATE,
     * ERROR_WHEN_SYNC_AND_NO_DATABASE and UPDATE_IMAGES come only from the update path.
     */
    enum class ContinueAction { SIGNUP, UPDATE, STARTUP, NO_WIFI_FOR_UPDATE, ERROR_WHEN_SYNC_AND_NO_DATABASE, UPDATE_IMAGES }
    /**
     * video is set only for STARTUP in the Wi-Fi-only branch of isLoggedIn and for UPDATE_IMAGES
     * when the launch video has not been seen; otherwise it stays null.
     */
    data class ContinueActionResult(val action: ContinueAction, val video: VideoDetails? = null) : ViewModelState()

    /**
     * LiveData keeps only the latest posted value, so an observer may never see Loading if the
     * result is posted quickly after it.
     */
    val states: MutableLiveData<ViewModelState> = MutableLiveData()

    fun isLoggedIn() {
        states.postValue(Loading)

        viewModelScope.launch(Dispatchers.IO) {
            // Each branch below assigns this exactly once, so exactly one result is posted.
            val currentContinueAction: ContinueActionResult
            val connectionType = databaseFileRepository.getConnectionType()
            val user = userRepository.getUser()
            if (user == null) {
                currentContinueAction = ContinueActionResult(ContinueAction.SIGNUP)
            }
            else {
                if (user.language != LocaleHelper.getLocaleFromSystem())
                {
                    // This launches its own coroutine and is not awaited, so the result below is
                    // posted whatever the update's outcome.
                    updateUserLanguage()
                }

                // For a Wi-Fi-only user who is not on Wi-Fi, isDatabaseUpToDate is never checked.
                // Without any installed database the result is UPDATE; otherwise the app starts
                // with the launch video.
                if (user.updateOnlyWifi && connectionType != ConnectionType.WIFI)
                {
                    // User must be connected to WIFI to receive update
                    if (!databaseFileRepository.firstDatabaseVersionInstalled())
                    {
                        currentContinueAction = ContinueActionResult(ContinueAction.UPDATE)
                    }
                    else {
                        // Get the launch video to display
                        val video = videosRepository.getLaunchVideo()
                        currentContinueAction = ContinueActionResult(ContinueAction.STARTUP, video)
                    }
                }
                else if (databaseFileRepository.isDatabaseUpToDate()) {
                    // Database is up to date so start main page
                    currentContinueAction = ContinueActionResult(ContinueAction.STARTUP)
                } else {
                    // We must update database
                    currentContinueAction = ContinueActionResult(ContinueAction.UPDATE)
                }
            }

            states.postValue(currentContinueAction)
        }
    }

    private fun updateUserLanguage() {
        // The getUser()!! throws if no user is stored; runCatching absorbs that failure as well.
        viewModelScope.launch {
            // A failed update leaves the stored language as it was, so the next start tries again.
            runCatching { userRepository.updateUser(sharedPreferencesLocalStorage.getUser()!!.copy(language = LocaleHelper.getLocaleFromSystem())) }
        }
    }

    fun updateDatabase(forceDownload: Boolean, progress: DownloadProgressListener) {
        viewModelScope.launch(Dispatchers.IO) {
            val connectionType = databaseFileRepository.getConnectionType()
            val user = userRepository.getUser()
            if (user != null) {
                // Updates only over WIFI, no WIFI connection and download not forced: wait for WIFI
                if (user.updateOnlyWifi && !forceDownload && connectionType != ConnectionType.WIFI) {
                    states.postValue(ContinueActionResult(ContinueAction.NO_WIFI_FOR_UPDATE))
                }
                else{
                    downloadDatabase(progress)
                }
            }
            else{
                states.postValue(ContinueActionResult(ContinueAction.SIGNUP))
            }

        }
    }

    /**
     * Unlike isLoggedIn, no Loading state is posted here before the sync starts.
     */
    private fun downloadDatabase(progress: DownloadProgressListener) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                databaseFileRepository.databaseSynchronization(progress)
            }
            catch (_: Throwable){
                // A failed sync is handled below by checking for an installed database
            }


            val currentState: ContinueActionResult
            // The outcome depends on whether any database version is installed, not on whether
            // this sync succeeded. A failed sync with an older database still leads to
            // UPDATE_IMAGES.
            if (!databaseFileRepository.firstDatabaseVersionInstalled()) {
                // We cannot continue because sync failed and we never have downloaded database
                currentState = ContinueActionResult(ContinueAction.ERROR_WHEN_SYNC_AND_NO_DATABASE)
            }
            else
            {
                // Video has never been seen, we must display it.
                val video = if (!sharedPreferencesLocalStorage.getHasSeenLaunchVideo()) {
                    videosRepository.getLaunchVideo()
                } else {
                    null
                }

                // The flag is set even when the launch video was already seen, so later updates
                // carry a null video.
                sharedPreferencesLocalStorage.setHasSeenLaunchVideo(true)
                currentState = ContinueActionResult(ContinueAction.UPDATE_IMAGES, video)
            }

            states.postValue(currentState)
        }
    }
}
