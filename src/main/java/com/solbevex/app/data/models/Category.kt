/*
 * Room entity for the species table, used in the app as a category, and Parcelable. Each nullable
 * field is written as an int flag, 1 followed by the value or just 0, and the private constructor
 * reads the fields back in the same order.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Suppress("PARCELABLE_PRIMARY_CONSTRUCTOR_IS_EMPTY")
@Entity(tableName = "species")
data class Category(
    @PrimaryKey(autoGenerate = false) val id: Int,
    @ColumnInfo(name = "image_id") val imageId: Int? = null,
    @ColumnInfo(name = "name") val name: String,
    val quantity: Double? = null
) : Parcelable {

    /**
     * The order is id, image flag and id, name, then quantity flag and value. E.g. a null imageId
     * with quantity 2.5 reads the id, 0, the name, then 1 and 2.5.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let{ if(it==0) null else parcel.readInt()},
        parcel.readString()!!,
        parcel.readInt().let{ if(it==0) null else parcel.readDouble()},
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        imageId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run{ parcel.writeInt(0)}
        parcel.writeString(name)
        quantity?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run{ parcel.writeInt(0)}
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
