/*
 * Room result that pairs a partner with the Image whose id matches its image_id.
 */
package com.solbevex.app.data.models

import androidx.room.Embedded
import androidx.room.Relation

data class PartnerImage(
    @Embedded val partner: Partner,
    @Relation(parentColumn = "image_id", entityColumn = "id") val image: Image
){

}
