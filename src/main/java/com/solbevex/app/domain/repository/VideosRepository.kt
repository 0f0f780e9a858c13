/*
 * Declares suspend operations for loading video data: grouped videos per variety or overall,
 * single, highlighted and launch video details, and details for a list of links, with two methods
 * declaring the extractor's ParsingException.
 */
package com.solbevex.app.domain.repository

import com.solbevex.app.data.models.VarietyVideos
import com.solbevex.app.data.models.VideoDetails
import org.schabi.newpipe.extractor.exceptions.ParsingException

interface VideosRepository {
    suspend fun getVarietyVideos(varietyId: Int): List<VarietyVideos>
    suspend fun getAllVideos(): List<VarietyVideos>

    @Throws(ParsingException::class)
    suspend fun getVideoById(videoId: Int): VideoDetails?

    @Throws(ParsingException::class)
    suspend fun getHighlightedVideos(): List<VideoDetails>

    suspend fun getLaunchVideo(): VideoDetails?

    suspend fun getVideosDetails(links: List<String>): List<VideoDetails>
}
