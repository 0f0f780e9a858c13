/*
 * Looks up the icon, title and divider of one info sheet row once, when the holder is created, so
 * rebinding a recycled row reuses them.
 */
package com.solbevex.app.view.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R

class BottomSheetListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.icon)
    val title: TextView = itemView.findViewById(R.id.title)
    val divider: ImageView = itemView.findViewById(R.id.divider)
}
