/*
 * Loads the Partner row with its related image inside one Room transaction.
 */
package com.solbevex.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solbevex.app.data.models.PartnerImage

@Dao
interface PartnerDao {

    @Transaction
    @Query("SELECT * FROM Partner")
    fun getPartner(): PartnerImage
}
