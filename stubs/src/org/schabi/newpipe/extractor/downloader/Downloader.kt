// Stand-in for org.schabi.newpipe.extractor.downloader (not served by any registry): the HTTP client the extractor fetches pages through.
package org.schabi.newpipe.extractor.downloader

import java.io.IOException

/**
 * The HTTP client that [org.schabi.newpipe.extractor.NewPipe.init] is given and the extractor
 * fetches every page through. An implementation performs [request] (a GET of its URL) and answers
 * with the status and the body as text. An error status is answered, not thrown: the extractor
 * decides what fails. A transport failure (no connection, timeout) throws IOException.
 */
abstract class Downloader {
    @Throws(IOException::class)
    abstract fun execute(request: Request): Response
}

/** An HTTP GET of [url]. */
class Request(val url: String)

/** An HTTP answer: status [code] and [message], and the [body] text (null when none). */
class Response(
    val code: Int,
    val message: String,
    val body: String?
)
