package com.solbevex.app.view.favorite.adapter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

// Élement de la liste représentant un type de culture avec la quantité de variétés
@Parcelize
data class FavoritesTypeItem(val id: Int?, val name: String, val quantity: Int): Parcelable
