/*
 * Holds one notification message and makes it Parcelable. The Parcel constructor must read fields
 * in the exact order writeToParcel writes them. countryId is preceded by a 0/1 presence flag, and
 * isSent is stored as an int.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable

data class Notification(
    val id: Int,
    val countryId: Int? = null,
    val title: String,
    val text: String,
    val isSent: Boolean = false,
    val link: String? = null,
    val language: String
) : Parcelable {
    /**
     * title, text and language are asserted non-null with !!, so a parcel holding null for any of
     * them throws.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        countryId = if (parcel.readInt() == 0) null else parcel.readInt(),
        title = parcel.readString()!!,
        text = parcel.readString()!!,
        isSent = parcel.readInt() != 0,
        link = parcel.readString(),
        language = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (countryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryId)
        }
        parcel.writeString(title)
        parcel.writeString(text)
        // On reading, any nonzero int becomes true, not just 1.
        parcel.writeInt(if (isSent) 1 else 0)
        parcel.writeString(link)
        parcel.writeString(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
