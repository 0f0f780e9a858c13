/*
 * Callback contract for reporting download progress by identifier, byte counts and completion.
 */
package com.solbevex.app.di

import com.google.firebase.perf.metrics.HttpMetric

interface DownloadProgressListener {
    fun update(
        httpMetric: HttpMetric?,
        downloadIdentifier: String,
        bytesRead: Long,
        contentLength: Long,
        done: Boolean
    )
}
