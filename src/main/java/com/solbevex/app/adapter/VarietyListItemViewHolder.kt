/*
 * Caches a variety row's logo, label, description and nested RecyclerView. The views are found
 * once when the holder is created and are reused each time the row is recycled.
 */
package com.solbevex.app.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

class VarietyListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val varietyLogo: ImageViewDownloadable = itemView.findViewById(R.id.varietyLogo)
    val label: TextView = itemView.findViewById(R.id.varietyLabel)
    val description: TextView = itemView.findViewById(R.id.varietyDescription)
    val rvVariety: RecyclerView = itemView.findViewById(R.id.rvVariety)
}
