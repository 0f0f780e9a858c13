/*
 * Caches a video row's thumbnail and title views, found once when the holder is created and reused
 * each time the row is recycled.
 */
package com.solbevex.app.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

class VideoListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val videoImage: ImageViewDownloadable = itemView.findViewById(R.id.videoImage)
    val videoTitle: TextView = itemView.findViewById(R.id.videoTitle)
}
