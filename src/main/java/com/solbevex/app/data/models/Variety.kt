/*
 * Holds one variety row with its Room column names and indexed foreign-key columns, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, or values shift into the wrong properties.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class Variety(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    @ColumnInfo(name = "variety_type_id", index = true)
    val typeId: Int? = null,
    @ColumnInfo(name = "species_id", index = true)
    val speciesId: Int,
    @ColumnInfo(name = "calendar_id", index = true)
    val calendarId: Int? = null,
    @ColumnInfo(name = "list_image_id", index = true)
    val listImageId: Int? = null,
    val name: String,
    val description: String? = null
) : Parcelable {
    /**
     * Reads a flag first and only reads the value when the flag is non-zero. For example,
     * Variety(5, null, 2, 7, null, ...) reads 5, 0, 2, 1, 7, 0, then the strings. A null name
     * throws here because of the !! on readString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readString()
    )

    // Nullable ints are written as a presence flag (0/1) followed by the value when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (typeId == null) 0 else 1)
        typeId?.let { parcel.writeInt(it) }
        parcel.writeInt(speciesId)
        parcel.writeInt(if (calendarId == null) 0 else 1)
        calendarId?.let { parcel.writeInt(it) }
        parcel.writeInt(if (listImageId == null) 0 else 1)
        listImageId?.let { parcel.writeInt(it) }
        parcel.writeString(name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion, exposed as the static CREATOR field, to rebuild Variety
     * instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Variety> {
        override fun createFromParcel(parcel: Parcel): Variety {
            return Variety(parcel)
        }

        override fun newArray(size: Int): Array<Variety?> {
            return arrayOfNulls(size)
        }
    }
}
