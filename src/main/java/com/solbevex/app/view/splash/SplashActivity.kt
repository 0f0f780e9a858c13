/*
 * Routes the user at launch. The activity shows the splash layout, watches the view model's
 * states, then asks it to check login. Each continue result opens one of four screens: profile
 * signup, a database update screen, a video player or the main screen. States of any other type
 * are ignored. A screen-view analytics event is logged on each resume.
 */
package com.solbevex.app.view.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.R
import com.solbevex.app.view.main.MainActivity
import com.solbevex.app.view.profile.ProfileActivity
import com.solbevex.app.view.videos.VideoPlayerActivity
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashActivity : AppCompatActivity() {

    private val myViewModel: SplashViewModel by viewModel()

    companion object {
        fun getStartIntent(ctx: Context): Intent {
            return Intent(ctx, SplashActivity::class.java).apply {
                // Clearing the task and starting a new one leaves this activity as the only one in
                // the task, so back cannot reach earlier screens.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        myViewModel.states.observe(this) { state ->
            when (state) {
                is SplashViewModel.ContinueActionResult -> when (state.action) {
                    SplashViewModel.ContinueAction.SIGNUP -> startActivity(
                            ProfileActivity.getStartIntent(
                                    this,
                                    true
                            )
                    )
                    SplashViewModel.ContinueAction.UPDATE -> startActivity(
                            SplashDatabaseUpdateActivity.getStartIntent(
                                    this
                            )
                    )
                    // If a video is present, the player opens with its id and then redirects to
                    // main. If there is none, main opens directly.
                    SplashViewModel.ContinueAction.STARTUP -> state.video?.run { startActivity(
                            VideoPlayerActivity.getStartIntent(this@SplashActivity, id, VideoPlayerActivity.Companion.Redirect.MAIN)) }
                            ?: startActivity(MainActivity.getStartIntent(this))
                    else -> Timber.e("Unknown action")
                }
                else -> Unit
            }
        }
        // The observer is registered first. The login check's outcome then arrives through states.
        myViewModel.isLoggedIn()
    }

    override fun onResume() {
        // This runs on every resume, not only on first creation.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Chargement")
        }
        super.onResume()
    }
}
