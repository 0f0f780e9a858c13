/*
 * Declares reads of one Image by id and of all images.
 */
package com.solbevex.app.domain.repository

import com.solbevex.app.data.models.Image

interface ImagesRepository {
    suspend fun getImageById(id: Int): Image
    suspend fun getAllImages(): List<Image>
}
