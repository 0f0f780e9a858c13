package com.solbevex.app.data.models

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * A sowing type used by the varieties of a species, with the counts CatalogDao computes.
 */
data class SowingTypeBySpecie(
    @Embedded val sowingType: SowingType,
    @ColumnInfo(name = "count_varieties") val countVarieties: Int = 0,
    @ColumnInfo(name = "count_phytoAdvices") val countPhytoAdvices: Int = 0,
)
