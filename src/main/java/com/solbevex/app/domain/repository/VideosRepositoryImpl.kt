/*
 * Looks up video rows through the videos DAO of SolbevexDatabase and adds a YouTube id and
 * thumbnail URL to each one, using the NewPipe extractor. Each public method gets the DAO when it
 * is called, then passes every link to getVideoDetails. That method initialises NewPipe, builds a
 * YouTube stream extractor and fetches the page, returning null on any failure. getVideosDetails
 * also keeps the results in shared preferences and matches them by link, so only links not yet
 * saved cause a fetch.
 */
package com.solbevex.app.domain.repository

import android.content.Context
import com.solbevex.app.data.local.SolbevexDatabase
import com.solbevex.app.data.models.VarietyVideos
import com.solbevex.app.data.models.VideoDetails
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.view.main.VideoDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.schabi.newpipe.extractor.Image
import org.schabi.newpipe.extractor.NewPipe
import org.schabi.newpipe.extractor.ServiceList
import org.schabi.newpipe.extractor.stream.StreamExtractor
import timber.log.Timber

class VideosRepositoryImpl(
    private val context: Context,
    private val sharedPreferencesLocalStorage: SharedPreferencesLocalStorage
) : VideosRepository {
    override suspend fun getHighlightedVideos(): List<VideoDetails> {
        val videosDao = SolbevexDatabase.getDatabaseInstance(context).videosDao()

        val highlightedVideos = videosDao.getAllHighlightedVideos()
        val details: MutableList<VideoDetails> = mutableListOf()

        // Null rows are skipped, and so are rows whose link is null or whose extraction fails, so
        // the result can hold fewer items than the DAO returned.
        highlightedVideos.filterNotNull().forEach { video ->
            val extractor = video.link?.let { getVideoDetails(it) }

            extractor?.let {
                val thumbnail: Image = extractor.thumbnails.first()
                details.add(
                    VideoDetails(
                        extractor.id,
                        thumbnail.url,
                        video.link,
                        video
                    )
                )
            }
        }

        return details
    }

    override suspend fun getLaunchVideo(): VideoDetails? {
        val videosDao = SolbevexDatabase.getDatabaseInstance(context).videosDao()
        val videoEntity = videosDao.getLaunchVideo() ?: return null
        // Returns null when there is no launch row, when its link is null, or when the fetch
        // fails.
        val extractor = videoEntity.link?.let { getVideoDetails(it) } ?: return null
        val thumbnail: Image = extractor.thumbnails.first()
        return VideoDetails(extractor.id, thumbnail.url, videoEntity.link, videoEntity)
    }

    override suspend fun getAllVideos(): List<VarietyVideos> {
        return SolbevexDatabase.getDatabaseInstance(context).videosDao().getAllVideos().filterNotNull()
    }

    override suspend fun getVarietyVideos(varietyId: Int): List<VarietyVideos> {
        return SolbevexDatabase.getDatabaseInstance(context).videosDao().getVarietyVideos(
            varietyId
        ).filterNotNull()
    }

    override suspend fun getVideosDetails(links: List<String>): List<VideoDetails> {
        val savedVideosDetails = sharedPreferencesLocalStorage.getSavedVideosDetails().toMutableList()
        val savedLinks = savedVideosDetails.map { it.link }
        // Only links missing from the cache are fetched: for links [a, b, c] with saved [a], b and
        // c are extracted.
        val notSaved = links - savedLinks
        notSaved.forEach { link ->
            val extractor: StreamExtractor? = getVideoDetails(link)

            extractor?.let {
                val imageList: MutableList<Image> = it.thumbnails
                savedVideosDetails.add(
                    VideoDetails(
                        extractor.id,
                        imageList.first().url,
                        link,
                        null
                    )
                )
            }
        }
        // The whole cache is written back and returned, so the result also holds earlier saved
        // entries that were not among the requested links.
        sharedPreferencesLocalStorage.saveVideosDetails(savedVideosDetails)

        return savedVideosDetails
    }

    private suspend fun getVideoDetails(url: String): StreamExtractor? {
        // NewPipe is initialised again with the downloader singleton on every call, before any
        // extractor is built.
        NewPipe.init(VideoDownloader.getInstance())
        var extractor: StreamExtractor? = null
        try {
            // If the URL cannot be turned into an extractor, the exception is logged, extractor
            // stays null and the fetch below is skipped.
            extractor =
                ServiceList.YouTube.getStreamExtractor(url)
        } catch (e: Exception) {
            Timber.e(e)
        }

        // fetchPage does network I/O, so it runs on the IO dispatcher. On any throwable the
        // extractor is reset to null, so callers never receive one whose page was not loaded.
        withContext(Dispatchers.IO) {
            try {
                extractor?.fetchPage()
            } catch (e: Throwable) {
                Timber.e(e)
                extractor = null
            }
        }

        return extractor
    }

    override suspend fun getVideoById(videoId: Int): VideoDetails? {
        val videosDao = SolbevexDatabase.getDatabaseInstance(context).videosDao()
        val video = videosDao.getVideoById(videoId) ?: return null
        // As in getLaunchVideo, a missing row, a null link or a failed fetch all give null.
        val extractor = video.link?.let { getVideoDetails(it) } ?: return null
        val thumbnail: Image = extractor.thumbnails.first()
        return VideoDetails(extractor.id, thumbnail.url, video.link, video)
    }
}
