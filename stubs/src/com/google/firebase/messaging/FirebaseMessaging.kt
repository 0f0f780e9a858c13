// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase services are not rebuilt here): topic subscriptions are accepted and dropped.
package com.google.firebase.messaging

class FirebaseMessaging internal constructor() {
    fun subscribeToTopic(topic: String) {}

    fun unsubscribeFromTopic(topic: String) {}

    internal companion object {
        val instance = FirebaseMessaging()
    }
}
