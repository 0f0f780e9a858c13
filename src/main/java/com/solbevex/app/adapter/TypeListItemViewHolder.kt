/*
 * Caches a type row's logo, label and variety-count views, looked up once at creation so that each
 * rebind of a recycled row reuses them.
 */
package com.solbevex.app.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

class TypeListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val typeLogo: ImageViewDownloadable = itemView.findViewById(R.id.typeLogo)
    val label: TextView = itemView.findViewById(R.id.typeLabel)
    val totalTypeVarieties: TextView = itemView.findViewById(R.id.totalTypeVarieties)
}
