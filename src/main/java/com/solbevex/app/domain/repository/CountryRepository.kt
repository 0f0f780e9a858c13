/*
 * Declares a suspending lookup that returns the stored Country, or null.
 */
package com.solbevex.app.domain.repository

import com.solbevex.app.data.models.Country

interface CountryRepository {
    suspend fun getCountry() : Country?
}
