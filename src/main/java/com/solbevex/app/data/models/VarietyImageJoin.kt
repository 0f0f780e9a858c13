/*
 * Links a variety to an image as a Room row. The composite key stores each pair once, and imageId
 * is indexed for lookups from the image side. It is also Parcelable.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index

@Entity(primaryKeys = ["varietyId", "imageId"],
    indices = [Index("imageId")])
data class VarietyImageJoin(
    val varietyId: Int,
    val imageId: Int
) : Parcelable {
    /**
     * Reads the two ints in the same order writeToParcel writes them: varietyId first, then
     * imageId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(varietyId)
        parcel.writeInt(imageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VarietyImageJoin> {
        override fun createFromParcel(parcel: Parcel): VarietyImageJoin {
            return VarietyImageJoin(parcel)
        }

        override fun newArray(size: Int): Array<VarietyImageJoin?> {
            return arrayOfNulls(size)
        }
    }
}
