/*
 * Room entity for the image table that records a file name and a download link under an id, and
 * passes through a Parcel as one int and two strings.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "image")
data class Image(
    @PrimaryKey var id: Int,
    val filename: String,
    val download_link: String
    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(filename)
        dest.writeString(download_link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // Strings are read in the order they were written, filename before download_link;
                // swapping the two reads would silently exchange the values.
                return Image(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }
}
