/*
 * Holds one video type row with the same shape as the category item and parcels it field by field.
 * createFromParcel reads in exactly the order writeToParcel writes.
 */
package com.solbevex.app.view.videos.adapter

import android.os.Parcel
import android.os.Parcelable

data class VideoTypeListItem (
    val id: Int,
    val typeImage: String,
    var typeName: String,
    var videoNumber: Int
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(typeImage)
        dest.writeString(typeName)
        dest.writeInt(videoNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoTypeListItem> {
        override fun createFromParcel(parcel: Parcel): VideoTypeListItem {
            // The order is int, string, string, int. Swapping two reads would silently mix up id
            // and videoNumber, or name and image.
            return VideoTypeListItem(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<VideoTypeListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoTypeListItem> = Creator()
    }
}
