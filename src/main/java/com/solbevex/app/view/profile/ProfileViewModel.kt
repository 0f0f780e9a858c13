/*
 * Runs the profile screen's repository calls on the IO dispatcher and reports each outcome through
 * the single states LiveData. A write first posts Loading, then either Failed or an ActionResult
 * that tells the view to go to UPDATE or HOME. A successful create, or an update that changed the
 * language, also clears the launch-video flag.
 */
package com.solbevex.app.view.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbevex.app.data.local.Languages
import com.solbevex.app.data.models.CountryApi
import com.solbevex.app.data.models.User
import com.solbevex.app.data.models.Video
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.domain.repository.UserRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.ViewModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val userRepository: UserRepository,
    private val sharedPreferencesLocalStorage: SharedPreferencesLocalStorage
) : BaseViewModel() {

    data class UiDataResults(
        val countries: List<CountryApi>,
        val languages: Array<Languages>,
        val user: User?
    ) : ViewModelState()

    data class ActionResult(
        val continueAction: ContinueAction,
        val video: Video? = null
    ) : ViewModelState()

    enum class ContinueAction {
        UPDATE,
        HOME
    }

    /**
     * Values are set with postValue from background coroutines. Observers see them on the main
     * thread, and quick successive posts may merge into the latest one.
     */
    val states: MutableLiveData<ViewModelState> = MutableLiveData()

    fun updateUser(user: User, userHasChangeLanguage: Boolean) {
        states.postValue(Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                userRepository.updateUser(user)
            } catch (e: Exception) {
                states.postValue(Failed(e))
                // Returning here skips both the preference reset and the ActionResult.
                return@launch
            }
            // For example, editing only the address goes HOME, while changing the language goes to
            // UPDATE.
            if (userHasChangeLanguage) {
                // Mark the launch video as not seen yet
                sharedPreferencesLocalStorage.setHasSeenLaunchVideo(false)
                states.postValue(ActionResult(ContinueAction.UPDATE))
            } else {
                states.postValue(ActionResult(ContinueAction.HOME))
            }
        }
    }

    fun createUser(user: User) {
        states.postValue(Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val registerUserResult = userRepository.createUser(user)
            // A null result counts as failure and is reported with an empty Exception, because no
            // cause is available.
            if (registerUserResult != null) {
                // Mark the launch video as not seen yet
                sharedPreferencesLocalStorage.setHasSeenLaunchVideo(false)
                states.postValue(ActionResult(ContinueAction.UPDATE))
            } else {
                states.postValue(Failed(Exception()))
            }
        }
    }

    /**
     * Posts no Loading state. Any exception from the three sequential calls posts Failed, and no
     * partial result is sent.
     */
    fun getUiData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val countries = userRepository.getAllCountriesWithDatabase()
                val languages = userRepository.getLanguages()
                val user = userRepository.getUser()
                states.postValue(UiDataResults(countries, languages, user))
            } catch (e: Exception) {
                states.postValue(Failed(e))
            }
        }
    }
}
