/*
 * Resolves the messaging service the manifest registers for the messaging event action, builds it
 * as the platform would and hands it remote messages directly. A message with a notification posts
 * one on the app's default channel, using the given title, body and colour or else the app's name
 * and primary colour, and its tap opens the splash screen. A data-only message, or a denied
 * notification permission, posts nothing. The posted notifications are read back through the
 * shadow notification manager.
 */
package com.solbevex.app.data.notification

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.view.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SolbevexFirebaseMessagingServiceTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }
    @After fun tearDown() = stopKoin()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * As a getter, each read returns the notifications posted so far, not a list taken when the
     * test object was built.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The manifest's messaging service, created as the host creates it, receives [message]. */
    private fun receive(message: RemoteMessage, permission: Boolean = true) {
        // The permission is set before the service is created, so one helper covers both the
        // posting path and the refused path.
        if (permission) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        else shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The service class comes from resolving the messaging intent inside this package, so the
        // test covers whatever the manifest registers.
        val info = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(info.serviceInfo.name) as Class<Service>).create().get()
        (service as FirebaseMessagingService).onMessageReceived(message)
    }

    @Test
    fun `a message with a notification posts it on the app's channel, opening the splash`() {
        // The notification carries the colour string "#FF0000", which must come out as Color.RED.
        receive(RemoteMessage(notification = RemoteMessage.Notification("Frost", "Cover the seedlings", "#FF0000")))
        // single() also fails if more than one notification was posted.
        val n = posted.single()
        assertEquals(app.getString(R.string.default_notification_channel_id), n.channelId)
        assertEquals("Frost", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Cover the seedlings", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(Color.RED, n.color)
        // The shadow of the PendingIntent exposes the intent it wraps, whose target must be the
        // splash screen.
        assertEquals(SplashActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun `no title or colour takes the app's name and colour`() {
        receive(RemoteMessage(notification = RemoteMessage.Notification(body = "News")))
        val n = posted.single()
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), n.color)
    }

    @Test
    fun `nothing is posted for a data-only message or without the permission`() {
        receive(RemoteMessage(data = mapOf("id" to "1")))
        // Both messages are sent before the one assertion, so the assertion holds only if neither
        // of them posted anything.
        receive(RemoteMessage(notification = RemoteMessage.Notification("Frost", "Cover")), permission = false)
        assertTrue(posted.isEmpty())
    }
}
