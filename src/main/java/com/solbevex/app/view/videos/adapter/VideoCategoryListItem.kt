/*
 * Holds one video category row (id, image string, name, video count) and flattens it into a Parcel
 * so it can pass between Android components. writeToParcel and Creator must keep the same field
 * order.
 */
package com.solbevex.app.view.videos.adapter

import android.os.Parcel
import android.os.Parcelable

data class VideoCategoryListItem(
    val id: Int,
    val specieImage: String,
    var specieName: String,
    var videoNumber: Int
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(specieImage)
        dest.writeString(specieName)
        dest.writeInt(videoNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoCategoryListItem> {
        override fun createFromParcel(parcel: Parcel): VideoCategoryListItem {
            // Reads the fields back in write order: int, string, string, int. The !! throws if a
            // string comes back null.
            return VideoCategoryListItem(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<VideoCategoryListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCategoryListItem> = Creator()
    }

}
