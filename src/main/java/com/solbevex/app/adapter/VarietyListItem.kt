package com.solbevex.app.adapter

import com.solbevex.app.data.models.CriteriaLabelImageValue

// A variety with its first image and the criteria whose icons the row shows
data class VarietyListItem(
    val id: Int,
    val image: String?,
    val label: String,
    val description: String?,
    val criteriaImages: List<CriteriaLabelImageValue>
)
