/*
 * Holds one news item whose fields are marked with @Expose for Gson, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. Each nullable Int is written as a 0 or 1 presence flag, followed by
 * the value only when the flag is 1.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class News(
    @Expose val id: Int,
    @Expose val variety: Int? = null,
    @Expose val image: String? = null,
    @Expose val title: String,
    @Expose val text: String,
    @Expose val link: String? = null,
    @Expose val advice: Int? = null,
    @Expose val video: Int? = null,
    @Expose val createdAt: Int,
    @Expose val priority: Int = 0
) : Parcelable {
    val safeImageUrl: String?
        get() = image?.replace("http://", "https://")

    /**
     * For each nullable Int, the flag is read first. A 0 yields null and no value is read; any
     * other flag reads the next int. title and text are asserted non-null with !!, so a null
     * string in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        variety = if (parcel.readInt() == 0) null else parcel.readInt(),
        image = parcel.readString(),
        title = parcel.readString()!!,
        text = parcel.readString()!!,
        link = parcel.readString(),
        advice = if (parcel.readInt() == 0) null else parcel.readInt(),
        video = if (parcel.readInt() == 0) null else parcel.readInt(),
        createdAt = parcel.readInt(),
        priority = parcel.readInt()
    )

    /**
     * Reordering or adding a field here without the same change in the constructor shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (variety == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variety)
        }
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(link)
        if (advice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(advice)
        }
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(video)
        }
        parcel.writeInt(createdAt)
        parcel.writeInt(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the name CREATOR to rebuild News instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News {
            return News(parcel)
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }
}
