/*
 * Room relation result that loads a point of sale together with the Image rows whose id equals its
 * referent_picture_id and header_image_id columns.
 */
package com.solbevex.app.data.models

import androidx.room.Embedded
import androidx.room.Relation

data class PointOfSalesImage(
    @Embedded val pointOfSales: PointOfSales,
    @Relation(parentColumn = "referent_picture_id", entityColumn = "id") val referentImage: Image,
    @Relation(parentColumn = "header_image_id", entityColumn = "id") val headerImage: Image,
)
