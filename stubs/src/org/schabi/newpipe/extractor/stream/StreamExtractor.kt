// Stand-in for org.schabi.newpipe.extractor.stream.StreamExtractor (not served by any registry): a YouTube video's id, thumbnails and page.
package org.schabi.newpipe.extractor.stream

import org.schabi.newpipe.extractor.Image
import org.schabi.newpipe.extractor.NewPipe
import org.schabi.newpipe.extractor.downloader.Request
import org.schabi.newpipe.extractor.exceptions.ExtractionException
import java.io.IOException

/** The video that [url] links to, with the [id] read from the link. */
class StreamExtractor internal constructor(private val url: String, val id: String) {
    private var page: String? = null

    /** The video's thumbnails: the og:image addresses of the fetched page (none before [fetchPage]). */
    val thumbnails: MutableList<Image>
        get() = OG_IMAGE.findAll(page.orEmpty()).mapTo(mutableListOf()) { Image(it.groupValues[1]) }

    /**
     * Fetches the video's page through the downloader given to NewPipe.init. Throws
     * ExtractionException when init was not called or the page answers an error status or no
     * body, and IOException when it can't be reached.
     */
    @Throws(IOException::class, ExtractionException::class)
    fun fetchPage() {
        val downloader = NewPipe.downloader ?: throw ExtractionException("NewPipe.init was not called")
        val response = downloader.execute(Request(url))
        if (response.code !in 200..299) {
            throw ExtractionException("Video $id: HTTP ${response.code} ${response.message}")
        }
        if (response.body.isNullOrEmpty()) throw ExtractionException("Video $id: empty page")
        page = response.body
    }

    private companion object {
        val OG_IMAGE = Regex("<meta property=\"og:image\" content=\"([^\"]+)\"")
    }
}
