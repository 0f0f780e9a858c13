package com.solbevex.app.data.models

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.solbevex.app.data.local.SowingTypeTable
import com.solbevex.app.data.local.VideosTable

/**
 * Room fills specie and type through the videos row of the same id (its species_id and
 * variety_type_id), so only the id column is needed in the query result.
 */
data class VarietySpecie(
    @Embedded val variety: Variety,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(value = VideosTable::class, parentColumn = "id", entityColumn = "species_id")
    )
    val specie: Category,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        entity = SowingTypeTable::class,
        associateBy = Junction(value = VideosTable::class, parentColumn = "id", entityColumn = "variety_type_id")
    )
    val type: Type
)
