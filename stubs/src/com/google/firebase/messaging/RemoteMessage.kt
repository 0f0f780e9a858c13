// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase services are not rebuilt here): a push message's data and notification payload.
package com.google.firebase.messaging

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null
) {
    /** The notification payload; [color] is a colour string such as "#RRGGBB". */
    class Notification(
        val title: String? = null,
        val body: String? = null,
        val color: String? = null
    )
}
