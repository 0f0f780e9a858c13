package com.solbevex.app.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

/**
 * The counts line is one view: the catalogue fills it with types and varieties, the advice
 * catalogue with cultures and phytos.
 */
class CategoryListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val categoryLogo: ImageViewDownloadable = itemView.findViewById(R.id.categoryLogo)
    val label: TextView = itemView.findViewById(R.id.categoryLabel)
    val totalTypes: TextView = itemView.findViewById(R.id.total1)
    val totalCultures: TextView = itemView.findViewById(R.id.total1)
}
