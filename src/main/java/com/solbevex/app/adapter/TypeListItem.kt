package com.solbevex.app.adapter

// A type of a species with its number of varieties
data class TypeListItem(
    val id: Int,
    val image: String?,
    val label: String,
    val totalTypeVarieties: Int
)
