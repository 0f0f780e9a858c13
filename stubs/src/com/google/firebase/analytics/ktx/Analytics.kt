// Stand-in for com.google.firebase.analytics.ktx (Firebase services are not rebuilt here): Firebase.analytics and logEvent { param(..) }.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance

/** Logs the event [name] with the parameters [block] adds. */
fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder.bundleOf(ParametersBuilder().apply(block)))
}

/** The receiver of logEvent's block; its state is private so that it hides none of the caller's names. */
class ParametersBuilder internal constructor() {
    private val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)

    fun param(key: String, value: Long) = bundle.putLong(key, value)

    internal companion object {
        fun bundleOf(builder: ParametersBuilder): Bundle = builder.bundle
    }
}
