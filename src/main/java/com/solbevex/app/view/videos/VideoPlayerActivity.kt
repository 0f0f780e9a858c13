/*
 * Plays one video full screen in an embedded YouTube player and closes to a chosen destination.
 * The start intent carries the video string and an optional Redirect. Once the player is ready, it
 * loads that video from the position held in the view model, and every progress tick writes the
 * position back there, so a recreated activity resumes where it left off. Closing by the button or
 * by Back starts MainActivity or SplashImagesUpdateActivity when a Redirect was given; otherwise
 * the activity simply ends.
 */
package com.solbevex.app.view.videos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.solbevex.app.R
import com.solbevex.app.databinding.ActivityVideoPlayerBinding
import com.solbevex.app.view.main.MainActivity
import com.solbevex.app.view.splash.SplashImagesUpdateActivity

import org.koin.android.viewmodel.ext.android.viewModel

class VideoPlayerActivity : AppCompatActivity() {
    private val myViewModel by viewModel<VideoPlayerViewModel>()

    private lateinit var binding: ActivityVideoPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registering the player view as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)
        // A missing extra becomes an empty string rather than null, since loadVideo needs a
        // non-null value.
        val videoUrl: String = intent.getStringExtra(VIDEO_URL) ?: ""

        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Starts from secondsPlayed, which is 0 on first launch; after a rotation at 42.5
                // seconds, the new activity restarts at 42.5.
                youTubePlayer.loadVideo(videoUrl, myViewModel.secondsPlayed)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                myViewModel.secondsPlayed = second;
                super.onCurrentSecond(youTubePlayer, second)
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                System.out.print(error);
                super.onError(youTubePlayer, error)
            }
        })

        val closeVideo: Button = findViewById(R.id.close_video);
        closeVideo.setOnClickListener {
            // The Redirect travels as a Serializable whose toString is the constant name, so
            // valueOf maps it back, e.g. SPLASH_IMAGES.
            if (intent.getSerializableExtra(REDIRECT) != null) {
                val redirectTo: Redirect = Redirect.valueOf(intent.getSerializableExtra(REDIRECT).toString())
                when (redirectTo) {
                    Redirect.MAIN -> startActivity(MainActivity.getStartIntent(this))
                    Redirect.SPLASH_IMAGES -> startActivity(SplashImagesUpdateActivity.getStartIntent(this))
                }
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the embedded player once the activity is gone.
        binding.youtubePlayerView.release()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the bars stay hidden after returning to the activity.
        hideSystemUi()
    }

    override fun onBackPressed() {
        if (intent.getSerializableExtra(REDIRECT) != null) {
            val redirectTo: Redirect = Redirect.valueOf(intent.getSerializableExtra(REDIRECT).toString())
            when (redirectTo) {
                Redirect.MAIN -> startActivity(MainActivity.getStartIntent(this))
                Redirect.SPLASH_IMAGES -> startActivity(SplashImagesUpdateActivity.getStartIntent(this))
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun hideSystemUi() {
        // Immersive sticky fullscreen with hidden navigation bar
        binding.youtubePlayerView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
    }

    companion object {
        const val VIDEO_URL = "VIDEO_URL"
        const val REDIRECT = "REDIRECT"

        /**
         * redirect defaults to null, which stores a null extra and makes closing simply finish.
         */
        fun getStartIntent(ctx: Context, videoUrl: String, redirect: Redirect? = null): Intent {
            return Intent(ctx, VideoPlayerActivity::class.java).apply {
                putExtra(VIDEO_URL, videoUrl)
                putExtra(REDIRECT, redirect)
            }
        }

        enum class Redirect {
            MAIN,
            SPLASH_IMAGES
        }
    }
}
