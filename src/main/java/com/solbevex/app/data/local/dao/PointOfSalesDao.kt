/*
 * Reads points of sale: every row as plain objects, or one row by id with its Room relations
 * loaded in a transaction, null when that id is absent.
 */
package com.solbevex.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solbevex.app.data.models.PointOfSales
import com.solbevex.app.data.models.PointOfSalesImage

@Dao
interface PointOfSalesDao {

    @Query("SELECT * FROM pointofsales")
    fun getAllPointOfSales(): List<PointOfSales?>

    @Transaction
    @Query("SELECT * FROM pointofsales WHERE id = :pointOfSalesId")
    fun getPointOfSales(pointOfSalesId: Int) : PointOfSalesImage?
}
