/*
 * Caches a category row's title and quantity text views, found once by their
 * favoritesVarietiesType ids, so binding needn't look them up again.
 */
package com.solbevex.app.view.favorite.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R

class FavoritesCategoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val favoritesCategoryTitleLabel : TextView = itemView.findViewById(R.id.favoritesVarietiesTypeTitleLabel)
    val favoritesCategoryTypeQuantity : TextView = itemView.findViewById(R.id.favoritesVarietiesTypeQuantity)
}
