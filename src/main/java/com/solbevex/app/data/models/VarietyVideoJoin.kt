/*
 * Room join row that links a variety to a video at a given priority. It can also be passed through
 * a Parcel as three ints.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index

/**
 * All three columns form the key, so one video can be linked to the same variety more than once if
 * the priorities differ. Separate indices let lookups start from either id.
 */
@Entity(primaryKeys =["varietyId", "priority", "videoId"], indices = [Index("varietyId" ), Index("videoId")])
data class VarietyVideoJoin(val varietyId: Int, val priority: Int, val videoId: Int):Parcelable{

    /**
     * The write order is varietyId, priority, videoId. The Creator reads the ints back in this
     * same order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.varietyId)
        parcel.writeInt(this.priority)
        parcel.writeInt(this.videoId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<VarietyVideoJoin> = Creator()
    }
    class Creator : Parcelable.Creator<VarietyVideoJoin>{
        override fun createFromParcel(parcel: Parcel) =VarietyVideoJoin(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
        )


        override fun newArray(size: Int) = arrayOfNulls<VarietyVideoJoin>(size)


    }
}
