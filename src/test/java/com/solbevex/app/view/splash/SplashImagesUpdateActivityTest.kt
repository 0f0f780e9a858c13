/*
 * Checks the splash that preloads every catalog image into Coil's disk cache before going home.
 * With Wi-Fi and a filled database, the preload reaches 100% and each image's download link can
 * then be read from the singleton loader's disk cache. The cancel button skips the preload and
 * goes home.
 */
package com.solbevex.app.view.splash

import android.content.Context
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import coil3.SingletonImageLoader
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.TestApp.startedBy
import com.solbevex.app.TestApp.setNetwork
import com.solbevex.app.domain.repository.ImagesRepository
import com.solbevex.app.view.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashImagesUpdateActivityTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    @After fun tearDown() = stopKoin()

    private val ctx: Context get() = ApplicationProvider.getApplicationContext()

    private fun start() = Robolectric.buildActivity(
        SplashImagesUpdateActivity::class.java, SplashImagesUpdateActivity.getStartIntent(ctx)
    ).setup().get()

    @Test
    fun preloadsEveryImageWithPercentageThenHome() {
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        TestApp.signUpWithDatabase()
        val activity = start()
        val button = activity.findViewById<TextView>(R.id.wifiConnectionButton)
        assertTrue(button.isShown)
        // Clicking the Wi-Fi connection button leads home once the images are loaded.
        button.performClick()
        assertEquals(MainActivity::class.java.name, startedBy(activity).component!!.className)
        assertEquals(ctx.getString(R.string.splash_update_images_loading_message) + " 100%",
            activity.findViewById<TextView>(R.id.loadingDatabase).text.toString())
        val images = runBlocking(Dispatchers.IO) { GlobalContext.get().get<ImagesRepository>().getAllImages() }
        // The cache checked is the one owned by Coil's singleton image loader, the same loader the
        // preload fills.
        val cache = SingletonImageLoader.get(ctx).diskCache!!
        assertTrue(images.isNotEmpty())
        // Every image must have a cache entry under its download_link. Each snapshot is closed
        // right away so it does not hold the cache entry open.
        images.forEach { image -> assertTrue(image.download_link, cache.openSnapshot(image.download_link)?.also { it.close() } != null) }
    }

    @Test
    fun cancelGoesHome() {
        val activity = start()
        activity.findViewById<TextView>(R.id.cancelButton).performClick()
        assertEquals(MainActivity::class.java.name, startedBy(activity).component!!.className)
    }
}
