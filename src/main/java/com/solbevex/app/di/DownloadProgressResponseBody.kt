package com.solbevex.app.di

import com.google.firebase.perf.metrics.HttpMetric
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * Wraps a download's body and, as it is read, reports the bytes read so far to each listener,
 * with the download's metric; the last report (done) comes when the body is exhausted.
 */
class DownloadProgressResponseBody(
    private val httpMetric: HttpMetric?,
    private val downloadIdentifier: String,
    private val responseBody: ResponseBody,
    private val progressListeners: List<DownloadProgressListener>
) : ResponseBody() {

    private val bufferedSource: BufferedSource by lazy { source(responseBody.source()).buffer() }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource = bufferedSource

    private fun source(source: Source): Source = object : ForwardingSource(source) {
        var totalBytesRead = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            // -1 means the body is exhausted
            if (bytesRead != -1L) totalBytesRead += bytesRead
            progressListeners.forEach {
                it.update(httpMetric, downloadIdentifier, totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
            }
            return bytesRead
        }
    }
}
