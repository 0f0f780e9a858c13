/*
 * Finds a variety row's image and two text views once per holder, using the category ids
 * categoryVideoImage and categoryTitle, so its layout must define those ids as well.
 */
package com.solbevex.app.view.videos.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

class VideoVarietyListItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val varietyImage: ImageViewDownloadable = itemView.findViewById(R.id.categoryVideoImage)
    val varietyTitle: TextView = itemView.findViewById(R.id.categoryTitle)
    val videoNumber: TextView = itemView.findViewById(R.id.videoNumber)
}
