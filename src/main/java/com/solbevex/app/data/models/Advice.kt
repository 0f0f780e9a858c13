/*
 * Room entity for the advices table that can also travel in a Parcel. writeToParcel and the
 * private Parcel constructor must keep the same field order: id, image flag, optional image id,
 * term, description, advice type. A Parcel is read back strictly in sequence, so any mismatch
 * misreads every later field.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "advices")
data class Advice(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    @ColumnInfo(name = "image_id")
    val imageId: Int? = null,
    @ColumnInfo(name = "term")
    val term: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "advice_type")
    val adviceType: String
) : Parcelable {

    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // This is a presence flag for the nullable image id: e.g. 7 writes 1 then 7, while null
        // writes only 0, and the reader reads the id only after a nonzero flag.
        writeInt(imageId?.let { 1 } ?: 0)
        imageId?.apply { writeInt(this) }
        writeString(term)
        writeString(description)
        writeString(adviceType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Advice> = object : Parcelable.Creator<Advice> {
            override fun createFromParcel(source: Parcel): Advice = Advice(source)
            override fun newArray(size: Int): Array<Advice?> = arrayOfNulls(size)
        }
    }
}
