/*
 * Looks up the image and two text views of one category row once, when the holder is built, so
 * binding a recycled row reuses them without more findViewById calls.
 */
package com.solbevex.app.view.videos.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

class VideoCategoryListItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val categoryImage: ImageViewDownloadable = itemView.findViewById(R.id.categoryVideoImage)
    val categoryTitle: TextView = itemView.findViewById(R.id.categoryTitle)
    val videoNumber: TextView = itemView.findViewById(R.id.videoNumber)
}
