/*
 * Link table joining advices to species many-to-many. Each row pairs one advice id with one
 * species id, and the pair is the primary key, so a link cannot repeat. Deleting the advice or the
 * species removes its links by cascade.
 */
package com.solbevex.app.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "advice_species",
    primaryKeys = ["advice_id", "species_id"],
    foreignKeys = [ForeignKey(
        entity = Advice::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("advice_id"),
        onDelete = ForeignKey.CASCADE
    ), ForeignKey(
        entity = Category::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("species_id"),
        onDelete = ForeignKey.CASCADE
    )]
)
data class AdviceSpeciesValueJoin(
    @ColumnInfo(name = "advice_id")
    val adviceId: Int,
    @ColumnInfo(name = "species_id")
    val speciesId: Int
)
