package com.solbevex.app.data.models

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills specie by matching speciesId and type by matching typeId against each entity's id.
 */
data class VarietySpecie(
    @Embedded val variety: Variety,
    @Relation(
        parentColumn = "speciesId",
        entityColumn = "id"
    )
    val specie: Category,
    @Relation(
        parentColumn = "typeId",
        entityColumn = "id"
    )
    val type: Type
)
