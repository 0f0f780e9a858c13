/*
 * Declares user operations for reading, creating and updating the user, checking login state, and
 * listing countries and languages; creation may yield null, but update's result is non-null.
 */
package com.solbevex.app.domain.repository

import com.solbevex.app.data.local.Languages
import com.solbevex.app.data.models.CountryApi
import com.solbevex.app.data.models.User

interface UserRepository {
    suspend fun getAllCountriesWithDatabase(): List<CountryApi>
    suspend fun getUser(): User?
    suspend fun isLoggedIn(): Boolean
    suspend fun createUser(user: User): User?
    suspend fun updateUser(user: User): User
    suspend fun getLanguages(): Array<Languages>
}
