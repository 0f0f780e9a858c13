/*
 * Covers the screen that downloads and installs the catalog database. start() builds the activity,
 * by default from its own start intent. startedBy() reads what the activity launched next. A first
 * download reports 100%, saves the catalog version, fills the categories table and plays the
 * launch video on the way to the image splash. A later start skips the video. Without Wi-Fi under
 * the Wi-Fi-only setting, the screen offers a forced download. A failed download shows an error
 * and a retry.
 */
package com.solbevex.app.view.splash

import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.TestApp.startedBy
import com.solbevex.app.TestApp.setNetwork
import com.solbevex.app.data.local.SolbevexDatabase
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.view.videos.VideoPlayerActivity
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
class SplashDatabaseUpdateActivityTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    @After fun tearDown() = stopKoin()

    private val ctx: Context get() = ApplicationProvider.getApplicationContext()
    private val storage get() = GlobalContext.get().get<SharedPreferencesLocalStorage>()

    private fun start(intent: Intent = SplashDatabaseUpdateActivity.getStartIntent(ctx)) =
        Robolectric.buildActivity(SplashDatabaseUpdateActivity::class.java, intent).setup().get()

    private fun SplashDatabaseUpdateActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun downloadsInstallsThenLaunchVideoOnceThenImages() {
        TestApp.storeUser()
        val activity = start()
        val next = startedBy(activity)
        assertEquals(VideoPlayerActivity::class.java.name, next.component!!.className)
        // After the video, playback is told to continue to the image splash.
        assertEquals("SPLASH_IMAGES", next.getSerializableExtra("REDIRECT").toString())
        assertEquals(ctx.getString(R.string.splash_update_database_loading_message) + " 100%", activity.text(R.id.loadingDatabase))
        assertEquals(100, activity.findViewById<ProgressBar>(R.id.loaderUpdateDatabase).progress)
        // The downloaded catalog version is stored for the user's language "en".
        assertEquals("1", storage.getCurrentDatabaseVersion("en").catalogVersion)
        assertTrue(runBlocking(Dispatchers.IO) { SolbevexDatabase.getDatabaseInstance(ctx).catalogDao().getAllCategories() }.isNotEmpty())
        // A second start goes straight to the image splash, so the launch video plays only after
        // the first install.
        assertEquals(SplashImagesUpdateActivity::class.java.name, startedBy(start()).component!!.className)
    }

    @Test
    fun wifiOnlyWithoutWifiOffersForceDownload() {
        setNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        TestApp.storeUser(updateOnlyWifi = true)
        val activity = start()
        TestApp.waitUntil { activity.text(R.id.loadingDatabase) == ctx.getString(R.string.splash_update_no_wifi) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.wifiConnectionButton).visibility)
        // In the no-Wi-Fi state the cancel button is relabelled and acts as a forced download.
        val force = activity.findViewById<Button>(R.id.cancelButton)
        assertEquals(ctx.getString(R.string.splash_update_database_button_force_download), force.text.toString())
        force.performClick()
        // The Intent the force button started is used to build a new update activity. That
        // activity downloads despite the cellular network and moves on to the video.
        assertEquals(VideoPlayerActivity::class.java.name, startedBy(start(startedBy(activity))).component!!.className)
    }

    @Test
    fun failedDownloadWithoutDatabaseShowsErrorAndRetry() {
        // Country "XX" makes the download fail in this setup.
        TestApp.storeUser(country = "XX")
        val activity = start()
        TestApp.waitUntil { activity.text(R.id.loadingDatabase) == ctx.getString(R.string.error_downloading_data) }
        // The stored database version stays at "0", so the database still counts as missing.
        assertEquals("0", storage.getCurrentDatabaseVersion("en").databaseVersion)
        val retry = activity.findViewById<Button>(R.id.cancelButton)
        assertEquals(ctx.getString(R.string.splash_update_database_button_retry), retry.text.toString())
        retry.performClick()
        // Retry starts the update screen over.
        assertEquals(SplashDatabaseUpdateActivity::class.java.name, startedBy(activity).component!!.className)
    }
}
