package com.solbevex.app.adapter

/**
 * A video of a variety. videoLink is the video's id on its host, the one the player loads.
 */
data class VideoListItem(
    val videoId: Int,
    val varietyName: String,
    val videoTitle: String,
    val videoThumbnail: String,
    val videoLink: String
)
