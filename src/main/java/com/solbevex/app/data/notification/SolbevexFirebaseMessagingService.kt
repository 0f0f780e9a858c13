/*
 * Receives Firebase Cloud Messaging callbacks and turns each message that carries a notification
 * payload into a local notification that opens SplashActivity when tapped. onMessageReceived reads
 * the title, body and color from the payload. Where a field is missing it uses the app name, an
 * empty body or colorPrimary, then passes the values to sendNotification. sendNotification builds
 * the tap intent, makes sure the channel exists on Android 8 and later, and posts under a fixed id
 * of 0, so a newer message replaces the one still on screen.
 */
package com.solbevex.app.data.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solbevex.app.R
import com.solbevex.app.view.splash.SplashActivity
import timber.log.Timber

class SolbevexFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Only logs the new registration token; nothing here sends it anywhere else.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Timber.i("onNewToken $newToken")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a notification payload.
        with(this) {
            // Data-only messages fail this check and produce no notification; their data map is
            // logged only inside this branch.
            if (remoteMessage.notification != null) {
                var title = getString(R.string.app_name)
                var color = ContextCompat.getColor(this, R.color.colorPrimary)
                val msg = remoteMessage.notification?.body ?: ""
                Timber.d(remoteMessage.notification?.body)
                Timber.d(remoteMessage.notification?.title)
                Timber.d(remoteMessage.notification?.color)
                Timber.d(remoteMessage.data.toString())
                if (remoteMessage.notification?.title != null) title = (remoteMessage.notification?.title!!)
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB; when the color is
                // absent, colorPrimary stays.
                if (remoteMessage.notification?.color != null) color = (Color.parseColor(
                    remoteMessage.notification?.color
                ))
                // Every message uses id 0, both as the notification id and as the PendingIntent
                // request code.
                sendNotification(
                    this,
                    0,
                    title,
                    msg,
                    color
                )
            }
        }
    }


    /**
     * Title falls back to the app name again because the parameter is nullable; a null messageBody
     * leaves the content text empty.
     */
    private fun sendNotification(
        context: Context,
        id: Int,
        title: String?,
        messageBody: String?,
        color: Int
    ) {
        // 0 - Intent into App
        val intent = Intent(context, SplashActivity::class.java)
        // If SplashActivity is already in the task, the activities above it are cleared instead of
        // a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; ONE_SHOT lets it fire only once.
        val flags: Int = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        val pending: PendingIntent = PendingIntent.getActivity(
            context,
            id,
            intent,
            flags
        )

        // 1 - Channel ID
        val channelId: String = context.getString(R.string.default_notification_channel_id)

        // 2 - Sound
        val defaultSoundUri: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // 3 - Build Notification

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setColorized(true)
            .setColor(color)
            .setContentTitle(title ?: (context.getString(R.string.app_name)))
            .setContentText(messageBody)
            .setChannelId(channelId)
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(messageBody)
                    .setBigContentTitle(
                        title ?: (context.getString(R.string.app_name))
                    )

            )
            .setSound(defaultSoundUri)
            .setContentIntent(pending)

        // 4 - Send notification
        val notificationManagerCompat: NotificationManagerCompat =
            NotificationManagerCompat.from(context.applicationContext)
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Created before notify because on Android 8+ a notification posted to a missing
            // channel is not shown. Re-creating an existing id keeps the importance the user set.
            // The id also serves as the visible channel name.
            val channel: NotificationChannel =
                NotificationChannel(
                    channelId,
                    channelId,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationManager.createNotificationChannel(channel)
        }
        with(this) {
            // The runtime notification permission only exists from Android 13 on
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU &&
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // On Android 13+ without the permission the method returns silently and the
                // message is dropped.
                return
            }
            notificationManagerCompat.notify(id, builder.build())
        }
    }
}
