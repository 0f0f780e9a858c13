package com.solbevex.app.data.models

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * image follows list_image_id and is null when no Image matches. imagesForVariety comes through
 * VarietyImageJoin rows.
 */
data class VarietyImages(
    @Embedded val variety: Variety,

    @Relation(
        parentColumn = "list_image_id",
        entityColumn = "id"
    )
    val image: Image?,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = VarietyImageJoin::class,
            parentColumn = "varietyId",
            entityColumn = "imageId"
        )
    )
    val imagesForVariety: List<Image>
)
