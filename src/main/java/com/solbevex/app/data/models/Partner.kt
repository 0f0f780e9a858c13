/*
 * Defines the Room entity for the "partner" table, keyed by id, with three properties mapped to
 * renamed columns. The same class is Parcelable. Its image_id column is the parent key that
 * PartnerImage uses to load the linked Image.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "partner")
data class Partner(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "image_id") val imageId: Int? = null,
    @ColumnInfo(name = "country") val countryId: Int? = null,
    val name: String,
    @ColumnInfo(name = "web_site") val websiteUrl: String,
    val email: String,
    val address: String,
    val phone: String
) : Parcelable {
    /**
     * The read order mirrors writeToParcel. imageId and countryId each start with a 0/1 presence
     * flag. All five strings are asserted non-null with !!.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        imageId = if (parcel.readInt() == 0) null else parcel.readInt(),
        countryId = if (parcel.readInt() == 0) null else parcel.readInt(),
        name = parcel.readString()!!,
        websiteUrl = parcel.readString()!!,
        email = parcel.readString()!!,
        address = parcel.readString()!!,
        phone = parcel.readString()!!
    )

    /**
     * For example, imageId = null and countryId = 7 write id, then 0, then 1 and 7, then the five
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (imageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageId)
        }
        if (countryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryId)
        }
        parcel.writeString(name)
        parcel.writeString(websiteUrl)
        parcel.writeString(email)
        parcel.writeString(address)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            return Partner(parcel)
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }
}
