// Stand-in for org.schabi.newpipe.extractor.NewPipe (not served by any registry): holds the downloader pages are fetched through.
package org.schabi.newpipe.extractor

import org.schabi.newpipe.extractor.downloader.Downloader

object NewPipe {
    /** The downloader given to the last [init]; null before it. */
    internal var downloader: Downloader? = null
        private set

    @JvmStatic
    fun init(downloader: Downloader) {
        this.downloader = downloader
    }
}
