// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase services are not rebuilt here): a Service base; nothing delivers tokens or messages, a caller may.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(newToken: String) {}

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
}
