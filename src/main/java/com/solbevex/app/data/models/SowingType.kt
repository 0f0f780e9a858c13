package com.solbevex.app.data.models

import androidx.room.ColumnInfo

/**
 * A way of sowing a species (name "direct_sowing" or another), with its density and thousand-seed
 * weight for the calculators.
 */
data class SowingType(
    val id: Int,
    val name: String,
    val density: Double,
    val pmg: Double? = null,
    @ColumnInfo(name = "species_id") val speciesId: Int,
)
