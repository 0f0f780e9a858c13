/*
 * Streams a downloaded database response into the app's private files directory, overwriting the
 * file named by Constants.DATABASE_NAME.
 */
package com.solbevex.app.utils

import android.content.Context

import java.io.File

import okhttp3.ResponseBody

import okio.buffer
import okio.sink

import timber.log.Timber

/**
 * Saves the database from the response body to disk.
 */
fun writeResponseBodyToDisk(body: ResponseBody, context: Context): Boolean {
    return try {
        val databaseFile = File(context.filesDir, Constants.DATABASE_NAME)

        val okioSink = databaseFile.sink().buffer()
        okioSink.use { it.writeAll(body.source()) }

        true
    } catch (e: Exception) {
        Timber.e(e)
        false
    }
}
