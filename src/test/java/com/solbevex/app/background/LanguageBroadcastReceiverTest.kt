/*
 * Switches the JVM locale, broadcasts ACTION_LOCALE_CHANGED to the app and waits until the stored
 * database version is reset, then checks what the app did in response. With a stored user, the
 * user's language becomes the new one, the launch video flag is cleared and the database update
 * screen is started. Without a user, only the language of the stored version changes, and no
 * screen opens.
 */
package com.solbevex.app.background

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.TestApp
import com.solbevex.app.data.models.User
import com.solbevex.app.data.models.VersionCheck
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.domain.repository.UserRepository
import com.solbevex.app.view.splash.SplashDatabaseUpdateActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageBroadcastReceiverTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }
    /**
     * The default locale is global to the JVM, so it is captured here and restored in tearDown for
     * the tests that follow.
     */
    private val default = Locale.getDefault()
    @After fun tearDown() { Locale.setDefault(default); stopKoin() }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val storage get() = GlobalContext.get().get<SharedPreferencesLocalStorage>()

    /** The system switches to [language] and broadcasts it; the stored database version was "5". */
    private fun changeLocale(language: String) {
        // Seeding version "5" first makes the reset to "0" visible, so the wait below ends only
        // once the receiver has run.
        storage.setCurrentDatabaseVersion(VersionCheck("5", "5", "en"), "en")
        Locale.setDefault(Locale(language))
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        TestApp.waitUntil { storage.getCurrentDatabaseVersion("").databaseVersion == "0" }
    }

    @Test
    fun `a locale change saves the user's new language on the server and opens the database update`() {
        val user = User(id = "", uid = "", country = "FR", language = "en", job = "Producer", updateOnlyWifi = false,
            firstname = "Ana", lastname = "Grower", email = "ana@example.com", phoneNumber = "0600000000", cgu = true)
        // Creating the user through the repository leaves a stored user for the receiver to
        // update.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<UserRepository>().createUser(user) }
        storage.setHasSeenLaunchVideo(true)
        changeLocale("fr")
        TestApp.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SplashDatabaseUpdateActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("fr", storage.getUser()!!.language)
        assertFalse(storage.getHasSeenLaunchVideo())
    }

    @Test
    fun `with no stored user only the version is reset, for the system language or else English`() {
        // Each pair maps the system language to the expected stored language: "pt" and "es" are
        // kept, while "de" falls back to "en".
        listOf("pt" to "pt", "es" to "es", "de" to "en").forEach { (system, language) ->
            changeLocale(system)
            assertEquals(language, storage.getCurrentDatabaseVersion("").language)
        }
        // nextStartedActivity would return the first intent started, so null means none of the
        // three changes opened a screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
