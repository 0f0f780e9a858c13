package com.solbevex.app.adapter

// A criterion shown by its icon in a variety row
data class CriteriaImageListItem(
    val id: Int,
    val icons: String?,
    val name: String
)
