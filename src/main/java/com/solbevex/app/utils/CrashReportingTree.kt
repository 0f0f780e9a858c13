/*
 * Timber tree that forwards logs to Firebase Crashlytics, refreshing the saved user's country,
 * language and email as custom keys on every call, with "not set" when no user is stored.
 */
package com.solbevex.app.utils

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage

import timber.log.Timber

class CrashReportingTree(
    private val sharedPreferencesLocalStorage: SharedPreferencesLocalStorage
) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val user = sharedPreferencesLocalStorage.getUser()
        FirebaseCrashlytics.getInstance().setCustomKeys {
            key("user_country", user?.country ?: "not set")
            key("user_language", user?.language ?: "not set")
            key("user_email", user?.email ?: "not set")
        }

        // Only verbose and debug messages go to the Crashlytics log, while any attached throwable
        // is recorded whatever the priority.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            FirebaseCrashlytics.getInstance().log(message)
        }

        t?.let{
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
