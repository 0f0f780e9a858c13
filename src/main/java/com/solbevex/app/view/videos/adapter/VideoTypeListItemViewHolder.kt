/*
 * Finds the image and text views for a video type row once per holder. It uses the same view ids
 * as the category holder, so its row layout must define those ids.
 */
package com.solbevex.app.view.videos.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

class VideoTypeListItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val categoryImage: ImageViewDownloadable = itemView.findViewById(R.id.categoryVideoImage)
    val categoryTitle: TextView = itemView.findViewById(R.id.categoryTitle)
    val videoNumber: TextView = itemView.findViewById(R.id.videoNumber)
}
