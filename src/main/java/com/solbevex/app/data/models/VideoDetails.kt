/*
 * Pairs an id, thumbnail and link with an optional Video. The parcel holds the three strings, then
 * a 0/1 presence flag, then the Video's own fields when present.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class VideoDetails(@Expose val id :String, @Expose val thumbnail : String, @Expose val link : String, val video: Video?) :Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.thumbnail)
        parcel.writeString(this.link)
        if (this.video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Video is written inline, with no class name, so the reader must call
            // Video.CREATOR directly.
            this.video.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<VideoDetails> = Creator()
    }
    class Creator : Parcelable.Creator<VideoDetails>{
        override fun createFromParcel(parcel: Parcel) =VideoDetails(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let {
                // With flag 1, Video's fields follow, so Video.CREATOR reads them. With flag 0,
                // nothing more is read after the three strings.
                if (it != 0){
                    Video.CREATOR.createFromParcel(parcel)
                }else{
                    null
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<VideoDetails>(size)
    }
}
