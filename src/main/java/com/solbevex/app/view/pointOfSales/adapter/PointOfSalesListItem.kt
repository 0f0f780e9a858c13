/*
 * Carries one point of sale's id, name and address as a Parcelable, so it can travel through a
 * Bundle or Intent. CREATOR rebuilds it with the parcel constructor.
 */
package com.solbevex.app.view.pointOfSales.adapter

import android.os.Parcel
import android.os.Parcelable

data class PointOfSalesListItem(val id: Int, val name: String, val address: String) :
    Parcelable {
    /**
     * Reads int, name, then address, which is the same order writeToParcel writes them. A null
     * string fails at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointOfSalesListItem> {
        override fun createFromParcel(parcel: Parcel): PointOfSalesListItem {
            return PointOfSalesListItem(parcel)
        }

        override fun newArray(size: Int): Array<PointOfSalesListItem?> {
            return arrayOfNulls(size)
        }
    }
}
