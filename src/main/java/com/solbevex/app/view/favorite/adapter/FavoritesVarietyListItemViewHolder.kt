/*
 * Caches a variety row's views, found once when the holder is created: a downloadable image view
 * for the logo and text views for the name and description, so binding can fill them directly.
 */
package com.solbevex.app.view.favorite.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

class FavoritesVarietyListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val favoritesVarietiesLogo : ImageViewDownloadable = itemView.findViewById(R.id.favoritesVarietiesLogo)
    val favoritesVarietiesLabel : TextView = itemView.findViewById(R.id.favoritesVarietiesLabel)
    val favoritesVarietiesDescription : TextView = itemView.findViewById(R.id.favoritesVarietiesDescription)
}
