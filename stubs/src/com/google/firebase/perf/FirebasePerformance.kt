// Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase services are not rebuilt here): hands out HTTP metrics that go nowhere.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.HttpMetric

class FirebasePerformance private constructor() {
    fun newHttpMetric(url: String, httpMethod: String): HttpMetric = HttpMetric()

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
