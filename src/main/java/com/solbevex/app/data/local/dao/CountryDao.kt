/*
 * Reads the Country table as one Country object.
 */
package com.solbevex.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.solbevex.app.data.models.Country

@Dao
interface CountryDao {

    @Query("SELECT * FROM Country")
    fun getCountry(): Country
}
