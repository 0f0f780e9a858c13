/*
 * Caches one row view's downloadable icon view and its two text views, looked up once by id, so an
 * adapter can rebind them on reuse without searching the layout again.
 */
package com.solbevex.app.view.variety.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

class VarietyIconListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val varietyIcon: ImageViewDownloadable = itemView.findViewById(R.id.varietyIcon)
    val varietyIconLabel: TextView = itemView.findViewById(R.id.varietyIconLabel)
    val varietyIconValueLabel: TextView = itemView.findViewById(R.id.varietyIconValueLabel)

}
