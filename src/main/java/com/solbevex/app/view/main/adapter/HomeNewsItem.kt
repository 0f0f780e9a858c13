package com.solbevex.app.view.main.adapter

import com.solbevex.app.data.models.VideoDetails
import com.solbevex.app.view.dictionary.adapter.TermListItem

/**
 * A home news card. Its "more" button opens the first of link, variety, advice and video it has.
 * imageUrl holds the image URL as UTF-8 bytes.
 */
data class HomeNewsItem(
    val title: String,
    val text: String,
    val link: String,
    val variety: Int?,
    val advice: TermListItem?,
    val video: VideoDetails?,
    val imageUrl: ByteArray
)
