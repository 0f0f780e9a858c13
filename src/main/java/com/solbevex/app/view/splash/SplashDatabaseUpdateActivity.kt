/*
 * Shows a database download screen that asks SplashViewModel to update its database each time the
 * screen resumes, then moves on according to the result the view model posts. onResume resets the
 * UI to a loading state and starts the update. It passes the FORCE_DOWNLOAD extra and a listener
 * that writes the percentage onto the progress bar and label on the UI thread. The states observer
 * set in onCreate either starts another activity or switches the UI to an error or no-Wi-Fi state.
 * The button in those states relaunches this activity, with a forced download in the no-Wi-Fi
 * case.
 */
package com.solbevex.app.view.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.perf.metrics.HttpMetric
import com.solbevex.app.R
import com.solbevex.app.databinding.ActivitySplashDatabaseUpdateBinding
import com.solbevex.app.di.DownloadProgressListener
import com.solbevex.app.utils.helper.showView
import com.solbevex.app.view.main.MainActivity
import com.solbevex.app.view.profile.ProfileActivity
import com.solbevex.app.view.videos.VideoPlayerActivity
import org.koin.android.viewmodel.ext.android.viewModel

class SplashDatabaseUpdateActivity: AppCompatActivity() {

    private lateinit var binding: ActivitySplashDatabaseUpdateBinding
    private val myViewModel: SplashViewModel by viewModel()


    companion object {
        private const val FORCE_DOWNLOAD = "FORCE_DOWNLOAD"

        // Clearing the task makes this screen the only activity left; forceDownload is stored as
        // an extra and read back in onResume.
        fun getStartIntent(ctx: Context, forceDownload: Boolean = false): Intent {
            return Intent(ctx, SplashDatabaseUpdateActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(FORCE_DOWNLOAD,forceDownload)
            }
        }
    }


    private val progressListener = object : DownloadProgressListener {
        // Called from the download, possibly off the main thread, so all view updates are posted
        // with runOnUiThread.
        override fun update(httpMetric: HttpMetric?, downloadIdentifier: String, bytesRead: Long, contentLength: Long, done: Boolean) {
            this@SplashDatabaseUpdateActivity.runOnUiThread {
                // Worked example: 512 of 1024 bytes gives 0.5 times 100, so the bar and label show
                // 50.
                val progress =  ((bytesRead.toDouble() / contentLength) * 100).toInt()
                // Values up to 99 are shown as computed; a value of 100 or more is shown only once
                // done is true, and the label then always reads 100%.
                if (progress <=99) {
                    binding.loaderUpdateDatabase.progress = progress
                    binding.loadingDatabase.text = baseContext.getString(R.string.splash_update_database_loading_message)+" $progress%"
                }
                else if(done) {
                    binding.loaderUpdateDatabase.progress = progress
                    binding.loadingDatabase.text = baseContext.getString(R.string.splash_update_database_loading_message)+" 100%"
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashDatabaseUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loaderUpdateDatabase.showView()
        binding.wifiConnectionButton.setOnClickListener {
            // Returning from the Wi-Fi settings triggers onResume, which requests the database
            // update again.
            startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 0)
        }
        binding.wifiConnectionButton.visibility = View.GONE

        // Registered once with this activity as lifecycle owner, so results arrive only while the
        // screen is started.
        myViewModel.states.observe(this) {
            when(it) {
                is SplashViewModel.ContinueActionResult -> {
                    when (it.action) {
                        SplashViewModel.ContinueAction.STARTUP -> startActivity(
                                MainActivity.getStartIntent(this))
                        // Relaunches this screen in a cleared task without the force flag.
                        SplashViewModel.ContinueAction.UPDATE -> startActivity(
                                getStartIntent(this))
                        SplashViewModel.ContinueAction.SIGNUP -> startActivity(
                                ProfileActivity.getStartIntent(this, createUser = true))
                        SplashViewModel.ContinueAction.ERROR_WHEN_SYNC_AND_NO_DATABASE -> setUIForError()
                        SplashViewModel.ContinueAction.NO_WIFI_FOR_UPDATE -> setUIForNoWifiForUpdate()
                        // When the result carries a video, it plays that video with a redirect
                        // back to the image update; otherwise it opens SplashImagesUpdateActivity
                        // directly.
                        SplashViewModel.ContinueAction.UPDATE_IMAGES ->  ( it.video?.run { startActivity(
                                VideoPlayerActivity.getStartIntent(this@SplashDatabaseUpdateActivity, id, redirect = VideoPlayerActivity.Companion.Redirect.SPLASH_IMAGES) ) }
                                ?: startActivity( SplashImagesUpdateActivity.getStartIntent(this)) )

                    }
                }
            }
        }

    }

    /**
     * Hides the loader and turns the cancel button into a retry that finishes this instance and
     * starts a fresh one without forcing the download.
     */
    private fun setUIForError() {
        binding.loaderUpdateDatabase.visibility = View.GONE
        binding.loadingDatabase.text = getString(R.string.error_downloading_data)
        binding.cancelButton.text = baseContext.getText(R.string.splash_update_database_button_retry)
        binding.cancelButton.setOnClickListener {
            finish()
            startActivity(getStartIntent(this))
        }
    }

    /**
     * Reveals the Wi-Fi button and turns the cancel button into a force-download action. That
     * action relaunches the screen with FORCE_DOWNLOAD set to true, which onResume passes to
     * updateDatabase.
     */
    private fun setUIForNoWifiForUpdate() {
        binding.loaderUpdateDatabase.visibility = View.GONE
        binding.wifiConnectionButton.visibility = View.VISIBLE
        binding.loadingDatabase.text = getString(R.string.splash_update_no_wifi)
        binding.cancelButton.text = baseContext.getText(R.string.splash_update_database_button_force_download)
        binding.cancelButton.setOnClickListener {
            finish()
            startActivity(getStartIntent(this, true))
        }
    }

    /**
     * Runs on first show and on every return, so it undoes any error or no-Wi-Fi UI, restores
     * plain cancel behaviour and starts the update again.
     */
    override fun onResume() {
        super.onResume()
        binding.loaderUpdateDatabase.showView()
        binding.wifiConnectionButton.visibility = View.GONE
        binding.loadingDatabase.text = baseContext.getText(R.string.splash_update_database_loading_message)
        binding.cancelButton.text = baseContext.getText(R.string.splash_update_database_button_cancel)
        binding.cancelButton.setOnClickListener {
            finish()
        }
        myViewModel.updateDatabase( intent.getBooleanExtra(FORCE_DOWNLOAD,false), progressListener)
    }
}
