/*
 * Reads points of sale and partner data from the local database, calling getDatabaseInstance again
 * on each request.
 */
package com.solbevex.app.domain.repository

import android.content.Context
import com.solbevex.app.data.local.SolbevexDatabase
import com.solbevex.app.data.models.PartnerImage
import com.solbevex.app.data.models.PointOfSales
import com.solbevex.app.data.models.PointOfSalesImage

class PointOfSalesRepositoryImpl(private val context: Context) : PointOfSalesRepository {

    override suspend fun getPointOfSales(pointOfSalesId: Int): PointOfSalesImage? {
        return SolbevexDatabase.getDatabaseInstance(context).pointOfSalesDao()
            .getPointOfSales(pointOfSalesId)
    }

    override suspend fun getAllPointOfSales(): List<PointOfSales> {
        // Null entries from the DAO are dropped, so callers get a list of non-null points of sale.
        return SolbevexDatabase.getDatabaseInstance(context).pointOfSalesDao().getAllPointOfSales().filterNotNull()
    }

    override suspend fun getPartner(country: String): PartnerImage? {
        // Any exception thrown by the partner lookup is caught by runCatching and turned into a
        // null result.
        return SolbevexDatabase.getDatabaseInstance(context).partnerDao().runCatching { getPartner() }.getOrNull()
    }
}
