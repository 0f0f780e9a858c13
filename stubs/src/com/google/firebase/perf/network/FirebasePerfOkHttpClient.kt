// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (Firebase services are not rebuilt here): runs the OkHttp call, measuring nothing.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response
import java.io.IOException

object FirebasePerfOkHttpClient {
    @JvmStatic
    @Throws(IOException::class)
    fun execute(call: Call): Response = call.execute()
}
