/*
 * Serves Image reads from the images DAO of the local database.
 */
package com.solbevex.app.domain.repository

import android.content.Context
import com.solbevex.app.data.local.SolbevexDatabase
import com.solbevex.app.data.models.Image

/**
 * Each call looks up the database through SolbevexDatabase.getDatabaseInstance rather than
 * holding one.
 */
class ImagesRepositoryImpl(
    private val context: Context,
) : ImagesRepository {

    override suspend fun getImageById(id: Int): Image {
        // The non-null assertion throws NullPointerException when no image matches the id.
        return SolbevexDatabase.getDatabaseInstance(context).imagesDao().getImageById(id)!!
    }

    override suspend fun getAllImages(): List<Image> {
        // Null entries returned by the DAO are removed before returning.
        return SolbevexDatabase.getDatabaseInstance(context).imagesDao().getAllImages().filterNotNull()
    }
}
