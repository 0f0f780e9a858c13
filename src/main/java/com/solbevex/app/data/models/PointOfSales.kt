/*
 * Maps one row of the pointofsales Room table and lets the same object travel between Android
 * components as a Parcelable. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them. Each nullable number goes out as an int flag, 0 for null or 1
 * followed by the value, while strings are written directly because writeString accepts null.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pointofsales")
data class PointOfSales(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "referent_picture_id") val imageId: Int? = null,
    @ColumnInfo(name = "header_image_id") val headerImageId: Int? = null,
    @ColumnInfo(name = "partner_id") val partnerId: Int? = null,
    val name: String,
    @ColumnInfo(name = "referent_name") val referentName: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val address: String,
    val email: String?,
    val phone: String,
) : Parcelable {
    /**
     * A flag of 0 means no value follows, so the next read belongs to the next field. The !! on
     * name, address and phone throws NullPointerException if the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )

    /**
     * For example, imageId = 7 writes 1 then 7, while null writes only 0, so the reader knows
     * whether to consume another int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (imageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageId)
        }

        if (headerImageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(headerImageId)
        }

        if (partnerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(partnerId)
        }

        // The referentName and email strings need no flag; readString returns them as null.
        parcel.writeString(name)
        parcel.writeString(referentName)

        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }

        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }

        parcel.writeString(address)
        parcel.writeString(email)
        parcel.writeString(phone)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up this CREATOR field to rebuild instances and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<PointOfSales> {
        override fun createFromParcel(parcel: Parcel): PointOfSales {
            return PointOfSales(parcel)
        }

        override fun newArray(size: Int): Array<PointOfSales?> {
            return arrayOfNulls(size)
        }
    }
}
