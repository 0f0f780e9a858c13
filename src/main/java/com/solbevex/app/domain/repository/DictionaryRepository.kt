/*
 * Declares lookups of AdviceImage entries by type, optionally by specie, and by id.
 */
package com.solbevex.app.domain.repository

import com.solbevex.app.data.models.AdviceImage

interface DictionaryRepository {
    suspend fun getAllAdvicesByType(adviceType: String, specieId: Int?): List<AdviceImage>
    fun getAdviceById(adviceId: Int): AdviceImage?
}
