package com.solbevex.app.data.models

import androidx.room.ColumnInfo
import androidx.room.Ignore

/**
 * A catalogue type of varieties; countVarietiesByType is filled by the repository.
 */
data class Type(
    val id: Int,
    @ColumnInfo(name = "image_id") val imageId: Int? = null,
    val name: String,
) {
    @Ignore
    var countVarietiesByType: Int = 0
}
