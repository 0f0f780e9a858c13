/*
 * Declares suspending lookups for points of sale by id or as a full list, and for a partner by
 * country; the single lookups may return null.
 */
package com.solbevex.app.domain.repository

import com.solbevex.app.data.models.PartnerImage
import com.solbevex.app.data.models.PointOfSales
import com.solbevex.app.data.models.PointOfSalesImage

interface PointOfSalesRepository {
    suspend fun getPointOfSales(pointOfSalesId: Int): PointOfSalesImage?
    suspend fun getAllPointOfSales(): List<PointOfSales>
    suspend fun getPartner(country: String): PartnerImage?
}
