/*
 * Criteria id and name pair that can travel through an Android Parcel: it is written as an int
 * then a string, and CREATOR reads them back in that same order.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable

data class Criteria(
    val id: Int,
    val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Criteria> {
            override fun createFromParcel(parcel: Parcel): Criteria {
                // The non-null assertion holds because writeToParcel always writes the non-null
                // name.
                return Criteria(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Criteria?> {
                return arrayOfNulls(size)
            }
        }
    }
}
