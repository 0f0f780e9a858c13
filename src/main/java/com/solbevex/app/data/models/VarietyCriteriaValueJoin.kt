/*
 * Links a variety to a criteria value; each pair is stored once, and both columns are indexed.
 */
package com.solbevex.app.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(primaryKeys = ["varietyId", "criteriaValueId"],
    indices = [Index("varietyId")])
data class VarietyCriteriaValueJoin(
    val varietyId: Int,
    @ColumnInfo(index = true)
    val criteriaValueId: Int
)
