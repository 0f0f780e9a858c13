// Stand-in for org.schabi.newpipe.extractor.ServiceList (not served by any registry): the YouTube service, making stream extractors from links.
package org.schabi.newpipe.extractor

import org.schabi.newpipe.extractor.exceptions.ParsingException
import org.schabi.newpipe.extractor.stream.StreamExtractor
import java.net.URI

object ServiceList {
    @JvmField
    val YouTube = YoutubeService()
}

class YoutubeService internal constructor() {
    /**
     * An extractor for the video [url] links to: /watch?v=ID on any host (the stub server in
     * stubs/server serves such pages). Throws ParsingException for any other link.
     */
    @Throws(ParsingException::class)
    fun getStreamExtractor(url: String): StreamExtractor = StreamExtractor(url, videoId(url))

    private fun videoId(url: String): String {
        val uri = try {
            URI(url.trim().let { if (it.contains("://")) it else "https://$it" })
        } catch (e: Exception) {
            throw ParsingException("Not a link: $url", e)
        }
        val path = uri.rawPath.orEmpty().trim('/').split('/')
        val id = if (path.firstOrNull() != "watch") null
            else uri.rawQuery.orEmpty().split('&').firstOrNull { it.startsWith("v=") }?.removePrefix("v=")
        if (id == null || !ID.matches(id)) throw ParsingException("Not a YouTube video link: $url")
        return id
    }

    private companion object {
        val ID = Regex("[A-Za-z0-9_-]{11}")
    }
}
