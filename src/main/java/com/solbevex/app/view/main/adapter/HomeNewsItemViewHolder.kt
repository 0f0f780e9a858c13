/*
 * Keeps the title, text, more button and downloadable picture of one home news card. They are
 * found once per holder, so a recycled card is refilled without new lookups.
 */
package com.solbevex.app.view.main.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

class HomeNewsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.title)
    val content: TextView = itemView.findViewById(R.id.content)
    val more: MaterialButton = itemView.findViewById(R.id.more)
    val picture: ImageViewDownloadable = itemView.findViewById(R.id.picture)
}
