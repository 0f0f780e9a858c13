// Stand-in for com.google.firebase.crashlytics.ktx (Firebase services are not rebuilt here): setCustomKeys { key(..) }.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun FirebaseCrashlytics.setCustomKeys(block: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).block()
}

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}
