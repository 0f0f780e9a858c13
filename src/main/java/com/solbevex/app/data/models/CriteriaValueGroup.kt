/*
 * Room entity for the criteria_value_group table, holding an id and a name that pass through a
 * Parcel as an int followed by a string.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "criteria_value_group")
data class CriteriaValueGroup(
    @PrimaryKey val id: Int,
    val name: String,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CriteriaValueGroup> {
            override fun createFromParcel(parcel: Parcel): CriteriaValueGroup {
                // Reads must follow writeToParcel's order, id then name; the non-null assertion
                // holds because name is never written as null.
                return CriteriaValueGroup(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CriteriaValueGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
