package com.solbevex.app.view.favorite.adapter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

// Élement de la liste représentant une variété (parcelable)
@Parcelize
data class FavoritesVarietyListItem(val id: Int, val logo: String?, val name: String, val description: String?): Parcelable
