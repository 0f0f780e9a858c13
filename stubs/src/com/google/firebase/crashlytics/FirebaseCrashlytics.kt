// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase services are not rebuilt here): logs, exceptions and keys are accepted and dropped.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    fun log(message: String) {}

    fun recordException(throwable: Throwable) {}

    fun setCustomKey(key: String, value: String) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
