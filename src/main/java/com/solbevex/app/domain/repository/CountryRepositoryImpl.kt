/*
 * Fetches the country through the DAO of the shared SolbevexDatabase instance and maps any thrown
 * error to null, so a null result can mean a failed query or no country.
 */
package com.solbevex.app.domain.repository

import android.content.Context
import com.solbevex.app.data.local.SolbevexDatabase
import com.solbevex.app.data.models.Country

class CountryRepositoryImpl(private val context: Context) : CountryRepository {

    override suspend fun getCountry(): Country? {
        val countryDao = SolbevexDatabase.getDatabaseInstance(context).countryDao()
        return try {
            countryDao.getCountry()
        } catch (e : Throwable) {
            null
        }
    }
}
