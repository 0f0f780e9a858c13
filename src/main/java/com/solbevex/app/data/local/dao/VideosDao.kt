/*
 * Room queries for videos: all rows, one by id, the launch video, the highlighted ones, and the
 * best-liked videos linked to a variety through video_varieties.
 */
package com.solbevex.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Transaction
import com.solbevex.app.data.models.VarietyVideos
import com.solbevex.app.data.models.Video

@Dao
interface VideosDao {

    @Query("SELECT * FROM videos")
    fun getAllVideos(): List<VarietyVideos?>

    @Transaction
    @Query("SELECT * FROM videos WHERE id = :videoId")
    fun getVideoById(videoId: Int): Video?

    // Its columns hold no species_id: VarietySpecie reads species and type through the id.
    @SkipQueryVerification
    @Transaction
    @Query(
        "SELECT videos.id, videos.name,videos.description, videos.image_id, videos.video_link, videos.like_count, video_varieties.variety_id FROM videos" +
            " INNER JOIN video_varieties ON videos.id = video_varieties.video_id where video_varieties.variety_id= :varietyId ORDER BY video_varieties.likability DESC LIMIT 4")
    /**
     * Picks at most four videos linked to the variety, with the highest likability of the link
     * first.
     */
    fun getVarietyVideos(varietyId: Int): List<VarietyVideos?>

    /**
     * is_launch is tested as a truth value. If several rows pass, Room returns the first, and it
     * returns null if none pass.
     */
    @Transaction
    @Query("SELECT * FROM videos WHERE is_launch")
    fun getLaunchVideo(): Video?

    @Transaction
    @Query("SELECT * FROM videos WHERE is_highlight")
    fun getAllHighlightedVideos(): List<Video?>
}
