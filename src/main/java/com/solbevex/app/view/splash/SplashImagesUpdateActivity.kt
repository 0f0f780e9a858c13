/*
 * Shows a screen that downloads images on request and then hands off to MainActivity. A button tap
 * starts the view model's preload, whose downloadState values drive the progress bar and label.
 * Reaching 100, or pressing cancel, finishes this screen and opens MainActivity.
 */
package com.solbevex.app.view.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.solbevex.app.R
import com.solbevex.app.databinding.ActivitySplashImagesUpdateBinding
import com.solbevex.app.utils.helper.showView
import com.solbevex.app.view.main.MainActivity
import org.koin.android.viewmodel.ext.android.viewModel

class SplashImagesUpdateActivity : AppCompatActivity() {

    private val myViewModel: SplashImagesUpdateViewModel by viewModel()
    private lateinit var binding: ActivitySplashImagesUpdateBinding

    companion object {

        /**
         * Clearing the task and starting a new one makes this screen the only one in the back
         * stack.
         */
        fun getStartIntent(ctx: Context) =
            Intent(ctx, SplashImagesUpdateActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashImagesUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hiding the button after starting the preload keeps it from being started again from this
        // screen.
        binding.wifiConnectionButton.setOnClickListener {
            binding.loaderUpdateDatabase.showView()
            myViewModel.preloadImages(applicationContext)
            binding.wifiConnectionButton.visibility = View.GONE
        }

        // Each value is treated as a percentage, so 40 gives the label's message followed by
        // "40%"; only exactly 100 triggers navigation.
        myViewModel.downloadState.observe(this) {
            binding.loaderUpdateDatabase.progress = it
            binding.loadingDatabase.text = baseContext.getString(R.string.splash_update_images_loading_message) + " " + it + "%"
            if (it == 100) {
                finish()
                startActivity(MainActivity.getStartIntent(this))
            }
        }

        // Skips the download and goes straight to MainActivity.
        binding.cancelButton.setOnClickListener {
            finish()
            startActivity(MainActivity.getStartIntent(this))
        }
    }
}
