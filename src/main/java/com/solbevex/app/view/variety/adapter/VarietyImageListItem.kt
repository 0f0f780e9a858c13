/*
 * Wraps a single optional image string as a Parcelable so it can travel in bundles or intents; the
 * private constructor reads back the one string writeToParcel wrote, null included.
 */
package com.solbevex.app.view.variety.adapter

import android.os.Parcel
import android.os.Parcelable

data class VarietyImageListItem(
    val image: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(image)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VarietyImageListItem> {
        override fun createFromParcel(parcel: Parcel) = VarietyImageListItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<VarietyImageListItem>(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

}
