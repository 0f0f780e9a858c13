/*
 * Robolectric tests check VideoPlayerActivity, which plays a video in a WebView driven through the
 * YouTube player library's JavaScript bridge. page() finds the WebView, invokes bridge callbacks
 * as the player page would, and returns the last URL loaded, which carries the script the activity
 * sent. One test checks that the start position survives recreation; the other checks where close
 * and back lead for each Redirect value.
 */
package com.solbevex.app.view.videos

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.view.main.MainActivity
import com.solbevex.app.view.splash.SplashImagesUpdateActivity
import com.solbevex.app.view.videos.VideoPlayerActivity.Companion.Redirect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    @After fun tearDown() = stopKoin()

    /**
     * As a getter, this fetches the application context on every read.
     */
    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * A depth-first walk of the view tree returns the first WebView found, or null when there is
     * none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** The player page's bridge answers [calls] as the YouTube iframe would; returns the last script the page got. */
    private fun page(activity: Activity, vararg calls: (YouTubePlayerBridge) -> Unit): String? {
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) // as the device does on registering
        // The condition is already true, so this step only separates the broadcast from the read
        // of the window's views.
        TestApp.waitUntil { true }
        val web = webView(activity.window.decorView)!!
        // The shadow returns the object registered under "YouTubePlayerBridge", so the test can
        // call sendReady and the other callbacks directly.
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // Each bridge call is followed by a wait, so its effect is in place before the next call
        // or the final read.
        calls.forEach { it(bridge); TestApp.waitUntil { true } }
        // The last loaded URL is the javascript: call the activity made, for example
        // "javascript:loadVideo('tomatoVid01', 0.0)".
        return shadowOf(web).lastLoadedUrl
    }

    @Test
    fun loadsTheVideoFromItsPositionAndKeepsItAcrossRecreation() {
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            VideoPlayerActivity.getStartIntent(ctx, "tomatoVid01")).setup()
        assertEquals("javascript:loadVideo('tomatoVid01', 0.0)", page(controller.get(), { it.sendReady() }))
        // Reporting 42.5 as the current time is what makes the player resume at 42.5 after
        // recreate().
        page(controller.get(), { it.sendVideoCurrentTime("42.5") })
        controller.recreate()
        assertEquals("javascript:loadVideo('tomatoVid01', 42.5)", page(controller.get(), { it.sendReady() }))
    }

    @Test
    fun closeAndBackGoWhereTheRedirectSays() {
        // For each redirect, both the close button and back must start its target activity.
        for ((redirect, target) in listOf(Redirect.MAIN to MainActivity::class.java, Redirect.SPLASH_IMAGES to SplashImagesUpdateActivity::class.java)) {
            val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java,
                VideoPlayerActivity.getStartIntent(ctx, "launchVid01", redirect)).setup().get()
            activity.findViewById<View>(R.id.close_video).performClick()
            assertEquals(target.name, shadowOf(activity).nextStartedActivity.component!!.className)
            activity.onBackPressed()
            assertEquals(target.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // Without a redirect, close only finishes the activity and starts nothing.
        val plain = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            VideoPlayerActivity.getStartIntent(ctx, "launchVid01")).setup().get()
        plain.findViewById<View>(R.id.close_video).performClick()
        assertTrue(plain.isFinishing)
        assertNull(shadowOf(plain).nextStartedActivity)
    }
}
