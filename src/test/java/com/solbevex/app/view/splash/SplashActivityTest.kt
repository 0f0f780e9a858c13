/*
 * Checks how the launch splash routes the user and when the stored catalog database counts as
 * current. route() builds a SplashActivity and returns the Intent it started. Each test sets the
 * network type and stored state first, then reads the route. No user leads to sign-up. A user
 * without a database, or with an out-of-date one that may be updated, leads to the database update
 * screen. Otherwise the route goes home, or to the launch video when an update is held back by the
 * Wi-Fi-only setting.
 */
package com.solbevex.app.view.splash

import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.TestApp.startedBy
import com.solbevex.app.TestApp.setNetwork
import com.solbevex.app.data.models.VersionCheck
import com.solbevex.app.data.remote.SolbevexRemoteApi
import com.solbevex.app.di.createWebService
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.domain.repository.DatabaseFileRepository
import com.solbevex.app.domain.repository.DatabaseFileRepositoryImpl
import com.solbevex.app.view.main.MainActivity
import com.solbevex.app.view.profile.ProfileActivity
import com.solbevex.app.view.videos.VideoPlayerActivity
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    @After fun tearDown() = stopKoin()

    private val ctx: Context get() = ApplicationProvider.getApplicationContext()
    private val storage get() = GlobalContext.get().get<SharedPreferencesLocalStorage>()

    private fun route(): Intent = startedBy(
        Robolectric.buildActivity(SplashActivity::class.java, SplashActivity.getStartIntent(ctx)).setup().get()
    )

    @Test
    fun routesNewUserToSignUpThenByDatabaseState() {
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        route().let {
            assertEquals(ProfileActivity::class.java.name, it.component!!.className)
            // The profile screen is told to create a user rather than edit one.
            assertTrue(it.getBooleanExtra("IS_CREATE_USER", false))
        }
        TestApp.storeUser()
        // A stored user with no database yet is sent to download one.
        assertEquals(SplashDatabaseUpdateActivity::class.java.name, route().component!!.className)
        TestApp.signUpWithDatabase()
        assertEquals(MainActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun wifiOnlyWithoutWifiUpdatesOnlyAMissingDatabase() {
        setNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        TestApp.storeUser(updateOnlyWifi = true)
        // On cellular with the Wi-Fi-only setting on, a missing database is still downloaded.
        assertEquals(SplashDatabaseUpdateActivity::class.java.name, route().component!!.className)
        TestApp.signUpWithDatabase()
        TestApp.storeUser(updateOnlyWifi = true)
        // out of date, yet no update without Wi-Fi: the launch video, whose close leads home
        storage.setCurrentDatabaseVersion(VersionCheck("3.0.0", "0", "en"), "en")
        val video = route()
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        assertEquals("launchVid01", video.getStringExtra(VideoPlayerActivity.VIDEO_URL))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, video).setup().get()
        player.findViewById<View>(R.id.close_video).performClick()
        assertEquals(MainActivity::class.java.name, startedBy(player).component!!.className)
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        // Catalog "1" matches the version reported by the stub server, so with Wi-Fi the database
        // is current and the route goes straight home.
        storage.setCurrentDatabaseVersion(VersionCheck("3.0.0", "1", "en"), "en")
        assertEquals(MainActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun isDatabaseUpToDateComparesStoredVersionAndCountsFailureAsUpToDate() {
        val repository = GlobalContext.get().get<DatabaseFileRepository>()
        fun upToDate(catalog: String, language: String): Boolean {
            storage.setCurrentDatabaseVersion(VersionCheck("3.0.0", catalog, language), language)
            return runBlocking { repository.isDatabaseUpToDate() }
        }
        // Only a matching catalog version and a matching language count as current. "1" with "en"
        // is current, while "0", or "1" stored for "fr", is not.
        assertTrue(upToDate("1", "en"))
        assertFalse(upToDate("0", "en"))
        assertFalse(upToDate("1", "fr"))
        // Binding port 0 reserves a free port, and use closes the socket at once, so nothing
        // listens there and every call made by offline fails to connect.
        val port = ServerSocket(0).use { it.localPort }
        val offline = DatabaseFileRepositoryImpl(ctx, storage, createWebService<SolbevexRemoteApi>(OkHttpClient(), "http://127.0.0.1:$port/"))
        storage.setCurrentDatabaseVersion(VersionCheck("3.0.0", "0", "en"), "en")
        // The stored catalog is the outdated "0", yet the check answers true: when the server
        // cannot be reached, the database counts as up to date.
        assertTrue(runBlocking { offline.isDatabaseUpToDate() })
    }
}
