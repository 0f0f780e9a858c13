/*
 * Reads image rows, either all at once or one by id, returning null when no row has that id.
 */
package com.solbevex.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.solbevex.app.data.models.Image

@Dao
interface ImagesDao {

    @Query("SELECT * FROM images")
    fun getAllImages(): List<Image?>

    @Query("SELECT * FROM images where id = :imageId ")
    fun getImageById(imageId: Int): Image?
}
