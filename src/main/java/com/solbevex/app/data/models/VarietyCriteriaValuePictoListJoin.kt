/*
 * Links a variety to a criteria value with a priority; one pair may repeat under different
 * priorities.
 */
package com.solbevex.app.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(primaryKeys = ["varietyId", "criteriaValueId", "priority"],
    indices = [Index("varietyId")])
data class VarietyCriteriaValuePictoListJoin(
    val varietyId: Int,
    @ColumnInfo(index = true)
    val criteriaValueId: Int,
    val priority: Int
)
