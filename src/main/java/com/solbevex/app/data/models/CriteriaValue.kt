/*
 * Room entity for the criteria_values table whose three optional ids point at a criteria, an icon
 * image and a value group, and which writes itself to a Parcel field by field. Each nullable id is
 * written as a flag, followed by the value only when it is present, and CREATOR reads in that same
 * order.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "criteria_values")
data class CriteriaValue(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "criteria_id") val criteriaId: Int? = null,
    @ColumnInfo(name = "icon_id") val imageId: Int? = null,
    val name: String,
    @ColumnInfo(name = "criteria_value_group_id") val criteriaValueGroupId: Int? = null,
): Parcelable {

    /**
     * Example: id 7, criteriaId 3, imageId null, a name and group id 2 give the ints 7, 1, 3, 0,
     * then the name, then 1, 2.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Nullable members are prefixed with a presence flag (0 = null, 1 = present)
        if (criteriaId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(criteriaId)
        }
        if (imageId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageId)
        }
        dest.writeString(name)
        if (criteriaValueGroupId == null) {
            dest.writeInt(0)
            // The return leaves a missing group as a single 0 with no value after it.
            return
        }
        dest.writeInt(1)
        dest.writeInt(criteriaValueGroupId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CriteriaValue> {
            override fun createFromParcel(parcel: Parcel): CriteriaValue {
                // Arguments are evaluated left to right, and that order keeps each flag read
                // paired with the value that follows it.
                return CriteriaValue(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<CriteriaValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
