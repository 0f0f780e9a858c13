/*
 * A labelled list entry with an optional numeric id that can be written to and rebuilt from a
 * Parcel. writeToParcel and CREATOR must keep the same field order: id flag, id, label, then
 * value.
 */
package com.solbevex.app.view.dictionary.adapter

import android.os.Parcel
import android.os.Parcelable

data class TermListItem(var itemId: Int?, var label: String, var value: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TermListItem> {
            // Reads fields back in the order writeToParcel wrote them. A flag of 0 means no id
            // follows, so the second readInt runs only when the flag is nonzero.
            override fun createFromParcel(parcel: Parcel) = TermListItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TermListItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the id: 0 for null, 1 followed by the value otherwise
        val id = itemId
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(label)
        dest.writeString(value)
    }
}
