/*
 * Links a variety to a criteria value; each pair is stored once, and varietyId is indexed.
 */
package com.solbevex.app.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["varietyId", "criteriaValueId"])
data class VarietyCriteriaVarietalChoiceJoin(
    @ColumnInfo(index = true)
    val varietyId: Int,
    val criteriaValueId: Int
)
