/*
 * Carries an icon row's two labels and an optional icon string, and flattens them to a Parcel so
 * the row can travel in bundles or intents.
 */
package com.solbevex.app.view.variety.adapter

import android.os.Parcel
import android.os.Parcelable

data class VarietyIconListItem(
    val iconLabel: String,
    val iconValueLabel: String,
    val icon: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(iconLabel)
        writeString(iconValueLabel)
        writeString(icon)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VarietyIconListItem> {
        override fun createFromParcel(parcel: Parcel) = VarietyIconListItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<VarietyIconListItem>(size)
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; both labels are asserted non-null,
     * while icon may stay null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

}
