/*
 * Room result that joins one criteria_values row with its criteria, its optional icon image and
 * its optional value group, matched through the criteria_id, icon_id and criteria_value_group_id
 * columns, and carries all of them across a Parcel. writeToParcel hands each part to that part's
 * own writer in a fixed order, and CREATOR reads them back in exactly that order, so the two sides
 * must change together.
 */
package com.solbevex.app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.solbevex.app.data.local.CriteriaTable

data class CriteriaLabelImageValue(
    @Embedded val criteriaValue: CriteriaValue,
    @Relation(parentColumn = "criteria_id", entityColumn = "id", entity = CriteriaTable::class)
    val criteria: Criteria,
    @Relation(parentColumn = "icon_id", entityColumn = "id") val image: Image?,
    @Relation(parentColumn = "criteria_value_group_id", entityColumn = "id")
    val criteriaValueGroup: CriteriaValueGroup?
) : Parcelable {

    /**
     * Example layout with an image and no group: the value's fields, the criteria's fields, 1, the
     * image's fields, then a lone 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        criteriaValue.writeToParcel(dest, flags)
        criteria.writeToParcel(dest, flags)
        // Nullable members are prefixed with a presence flag (0 = null, 1 = present)
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        if (criteriaValueGroup == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        criteriaValueGroup.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CriteriaLabelImageValue> {
            override fun createFromParcel(parcel: Parcel): CriteriaLabelImageValue {
                // Each nested CREATOR reads exactly what its writeToParcel wrote, which leaves the
                // parcel at the next presence flag.
                return CriteriaLabelImageValue(
                    CriteriaValue.CREATOR.createFromParcel(parcel),
                    Criteria.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) CriteriaValueGroup.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<CriteriaLabelImageValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
