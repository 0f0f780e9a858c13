/*
 * Room relation result that pairs one embedded variety with its videos. It finds them by matching
 * the variety id to varietyId in VarietyVideoJoin rows, then videoId to Video id.
 */
package com.solbevex.app.data.models

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class VarietyVideos(@Embedded val variety : VarietySpecie,
@Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
                value = VarietyVideoJoin::class,
                parentColumn = "varietyId",
                entityColumn = "videoId"
        ),
        entity = Video::class
) val videosForVariety :List<Video>){
}
