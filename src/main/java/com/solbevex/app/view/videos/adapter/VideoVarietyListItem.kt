/*
 * Holds one video variety row whose typeId may be absent, and parcels it so it can pass between
 * Android components. The nullable typeId is written as a flag int, followed by the value only
 * when present, and the Creator decodes the same layout.
 */
package com.solbevex.app.view.videos.adapter

import android.os.Parcel
import android.os.Parcelable

data class VideoVarietyListItem(
    val id: Int,
    val varietyImage: String,
    var typeId: Int?,
    var varietyName: String,
    var videoNumber: Int
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(varietyImage)
        // Nullable typeId: presence flag, then the value
        val typeId = typeId
        // The local copy lets this null check smart-cast the mutable property to Int.
        if (typeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(typeId)
        }
        dest.writeString(varietyName)
        dest.writeInt(videoNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoVarietyListItem> {
        override fun createFromParcel(parcel: Parcel): VideoVarietyListItem {
            // With flag 0 no value int is read, so the next read is the name string.
            return VideoVarietyListItem(
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoVarietyListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoVarietyListItem> = Creator()
    }
}
