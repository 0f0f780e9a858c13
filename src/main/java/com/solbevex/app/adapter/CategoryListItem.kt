package com.solbevex.app.adapter

/**
 * A species (category) row: the catalogue shows its type and variety counts, the advice catalogue
 * its culture and phytosanitary advice counts.
 */
data class CategoryListItem(
    val id: Int,
    val image: String?,
    val name: String,
    val totalTypes: Int,
    val totalVarieties: Int,
    val totalCultures: Int,
    val totalPhytos: Int
)
