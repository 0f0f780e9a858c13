/*
 * Room result pairing a species row with the image its image_id points to, and Parcelable. The
 * four counters live outside the constructor, so Room fills them only when a query selects columns
 * named count_varieties, count_phytoAdvices, count_cultureAdvices or count_types, and leaves them
 * at 0 otherwise.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation

data class CategoryImage(
    @Embedded
    val category : Category,
    @Relation(parentColumn = "image_id", entityColumn = "id")
    val image : Image
) : Parcelable {

    @ColumnInfo(name = "count_varieties")
    var countVarietiesByCategory : Int = 0
    @ColumnInfo(name = "count_phytoAdvices")
    var countPhytoAdvicesBySpecie : Int = 0
    @ColumnInfo(name = "count_cultureAdvices")
    var countCultureAdvicesByCategory : Int = 0
    @ColumnInfo(name = "count_types")
    var countTypesBySpecie : Int = 0


    private constructor(parcel: Parcel) : this(
        Category.CREATOR.createFromParcel(parcel),
        Image.CREATOR.createFromParcel(parcel),
    )

    /**
     * Only the species and the image are written, so all four counters come back as 0 after a
     * Parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category.writeToParcel(parcel, flags)
        image.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryImage> {
        override fun createFromParcel(parcel: Parcel): CategoryImage {
            return CategoryImage(parcel)
        }

        override fun newArray(size: Int): Array<CategoryImage?> {
            return arrayOfNulls(size)
        }
    }
}
