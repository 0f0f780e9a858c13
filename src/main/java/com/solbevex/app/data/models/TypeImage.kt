package com.solbevex.app.data.models

import androidx.room.Embedded
import androidx.room.Relation

/**
 * image follows image_id and is null when no Image matches.
 */
data class TypeImage(
    @Embedded val type: Type,
    @Relation(parentColumn = "image_id", entityColumn = "id") val image: Image?
)
