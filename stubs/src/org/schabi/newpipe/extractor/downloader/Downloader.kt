// Stand-in for org.schabi.newpipe.extractor.downloader (not served by any registry): the HTTP client the extractor fetches pages through.
package org.schabi.newpipe.extractor.downloader

import java.io.IOException

/**
 * The HTTP client that [org.schabi.newpipe.extractor.NewPipe.init] is given and the extractor
 * fetches every page through. An implementation performs [request] (its method, URL and headers)
 * and answers with the status, the body as text and the URL finally reached (after redirects). An
 * error status is answered, not thrown: the extractor decides what fails. A transport failure
 * (no connection, timeout) throws IOException.
 */
abstract class Downloader {
    @Throws(IOException::class)
    abstract fun execute(request: Request): Response
}

/** An HTTP request: [method] (e.g. "GET") on [url], with [headers] (name to values). */
class Request(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, List<String>> = emptyMap()
)

/** An HTTP answer: status [code] and [message], the [body] text (null when none) and the final [url]. */
class Response(
    val code: Int,
    val message: String,
    val body: String?,
    val url: String
)
