// Stand-in for com.google.firebase.perf.metrics.HttpMetric (Firebase services are not rebuilt here): the values are accepted and dropped.
package com.google.firebase.perf.metrics

class HttpMetric internal constructor() {
    fun start() {}

    fun stop() {}

    fun setHttpResponseCode(code: Int) {}

    fun setResponsePayloadSize(bytes: Long) {}

    fun setResponseContentType(contentType: String?) {}
}
