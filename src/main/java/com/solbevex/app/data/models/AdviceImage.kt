/*
 * Room result pairing an advice with the images row whose id equals its image_id, or null when no
 * row matches.
 */
package com.solbevex.app.data.models

import androidx.room.Embedded
import androidx.room.Relation

data class AdviceImage(
    @Embedded
    val advice: Advice,

    @Relation(parentColumn = "image_id", entityColumn = "id")
    val image: Image? = null
)
