// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase services are not rebuilt here): events are accepted and dropped.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        // Nothing is sent: there is no analytics service here.
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
