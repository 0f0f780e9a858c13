/*
 * Holds database and catalog version strings plus a language tag. Gson can serialize it, and it is
 * passed through a Parcel as three strings.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class VersionCheck(@Expose val databaseVersion :String,   @Expose val catalogVersion :String,   @Expose var language:String):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.databaseVersion)
        parcel.writeString(this.catalogVersion)
        parcel.writeString(this.language)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<VersionCheck> = Creator()
    }
    class Creator : Parcelable.Creator<VersionCheck>{
        /**
         * Reads the strings back in write order. A null string read from the parcel throws at the
         * !! check.
         */
        override fun createFromParcel(parcel: Parcel) =VersionCheck(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<VersionCheck>(size)

    }

}
