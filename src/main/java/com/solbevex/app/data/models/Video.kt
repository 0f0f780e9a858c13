package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys =["id"])
data class Video(var id:Int,  val label : String, val link : String?=null, val position :Int?=null, val type : String?, @ColumnInfo(name = "created_at", defaultValue = "0") val createdAt : Int):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.label)
        parcel.writeString(this.link)
        // presence flag, followed by the value when set
        // A null position writes only 0. A position of 5 writes 1 then 5, so the reader must check
        // the flag before reading a second int.
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        parcel.writeString(this.type)
        parcel.writeInt(this.createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Video> = Creator()
    }
    class Creator : Parcelable.Creator<Video> {
        /**
         * Arguments are evaluated left to right, so the reads follow the write order. The position
         * flag and its value are consumed inline.
         */
        override fun createFromParcel(parcel: Parcel) =Video(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Video>(size)


    }
}
