/*
 * Reads AdviceImage rows through the advice DAO of a database instance fetched on each call, and
 * drops null entries from list results.
 */
package com.solbevex.app.domain.repository

import android.content.Context
import com.solbevex.app.data.local.SolbevexDatabase
import com.solbevex.app.data.models.AdviceImage

class DictionaryRepositoryImpl(
    private val context: Context,
) : DictionaryRepository {

    override suspend fun getAllAdvicesByType(adviceType: String, specieId: Int?): List<AdviceImage> {
        // A specieId above zero selects the specie-filtered query; null, zero or negative values
        // use the type-only query, e.g. specieId 0 returns every advice of that type.
        val advicesByType = SolbevexDatabase.getDatabaseInstance(context).adviceDao().run {
            if (specieId != null) {
                if (specieId > 0) {
                    getAllAdvicesByType(adviceType, specieId)
                } else {
                    getAllAdvicesByType(adviceType)
                }
            } else {
                getAllAdvicesByType(adviceType)
            }
        }

        return advicesByType.filterNotNull()
    }

    override fun getAdviceById(adviceId: Int): AdviceImage? {
        // Returns the first match, or null when no row has that id.
        return SolbevexDatabase.getDatabaseInstance(context).adviceDao().getAdviceById(adviceId).firstOrNull()
    }
}
