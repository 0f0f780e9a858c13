package com.solbevex.app.view.favorite.adapter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

// Élement de la liste représentant une catégorie de variétés avec la quantité de variétés
@Parcelize
data class FavoritesCategoryItem(val id: Int, val name: String, val quantity: Int): Parcelable
