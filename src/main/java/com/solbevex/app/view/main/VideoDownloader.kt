package com.solbevex.app.view.main

import com.solbevex.app.di.createOkHttpClient
import java.io.IOException
import okhttp3.OkHttpClient
import org.schabi.newpipe.extractor.downloader.Downloader
import org.schabi.newpipe.extractor.downloader.Request
import org.schabi.newpipe.extractor.downloader.Response

/**
 * The downloader NewPipe fetches the video pages through, on the app's OkHttp client. One instance
 * serves the whole app.
 */
class VideoDownloader private constructor(private val client: OkHttpClient) : Downloader() {

    @Throws(IOException::class)
    override fun execute(request: Request): Response {
        val httpRequest = okhttp3.Request.Builder().url(request.url).build()
        // An error status is answered as it is; only a transport failure throws.
        client.newCall(httpRequest).execute().use { response ->
            return Response(response.code, response.message, response.body?.string())
        }
    }

    companion object {
        @Volatile
        private var instance: VideoDownloader? = null

        @JvmStatic
        fun getInstance(): VideoDownloader =
            instance ?: synchronized(this) {
                instance ?: VideoDownloader(createOkHttpClient().build()).also { instance = it }
            }
    }
}
