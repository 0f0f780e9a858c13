/*
 * Keeps the signed-in user in shared-preferences storage, syncs it with the remote API, and keeps
 * Firebase Messaging topic subscriptions matching the user's country and language. Creating or
 * updating a user writes the stored user, resets the current database version for the system
 * locale and subscribes to both topics. Updating first unsubscribes from the previously stored
 * user's topics. Login state is simply whether a stored user exists.
 */
package com.solbevex.app.domain.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.solbevex.app.data.local.Languages
import com.solbevex.app.data.models.CountryApi
import com.solbevex.app.data.models.RemoteUser
import com.solbevex.app.data.models.User
import com.solbevex.app.data.remote.SolbevexRemoteApi
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.utils.helper.LocaleHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber

class UserRepositoryImpl(
    private val sharedPreferencesLocalStorage: SharedPreferencesLocalStorage,
    private val solbevexRemoteApi: SolbevexRemoteApi
) : UserRepository {
    /**
     * Read once when the repository is built, so a later system locale change is not seen by this
     * instance.
     */
    val lang = LocaleHelper.getLocaleFromSystem()

    override suspend fun isLoggedIn(): Boolean {
        delay(500)
        Timber.i("isLoggedIn " + sharedPreferencesLocalStorage.getUser())
        return sharedPreferencesLocalStorage.getUser() != null
    }

    /**
     * Any storage exception becomes null, so callers cannot tell a missing user from a failed
     * read.
     */
    override suspend fun getUser(): User? {
        return try {
            sharedPreferencesLocalStorage.getUser()
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun createUser(user: User): User? {
        try {
            val result = solbevexRemoteApi.createUser(RemoteUser.mapFromLocalUser(user))
            // Only a non-empty whatsApp in the response counts as success; otherwise nothing is
            // stored and null is returned. A null result throws here and is logged below.
            if (result.result!!.whatsApp.isNotEmpty()) {
                sharedPreferencesLocalStorage.saveUser(User.mapFromRemoteUser(result.result))
                Firebase.messaging.subscribeToTopic(result.result.country)
                Firebase.messaging.subscribeToTopic(result.result.language)
                sharedPreferencesLocalStorage.resetCurrentDatabaseVersion(lang)
                // Returns the user that was passed in, not the mapped remote one that was stored.
                return user
            }
            return null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e, "Can't create user $user")
        }
        return null
    }

    override suspend fun updateUser(user: User): User {
        // A failed remote update throws here, before the topics or the stored user change.
        solbevexRemoteApi.updateUser(user.uid, RemoteUser.mapFromLocalUser(user))
        try {
            // Reads the previously stored user, so this must run before saveUser below replaces
            // it.
            getUser()?.let {
                Firebase.messaging.unsubscribeFromTopic(it.country)
                Firebase.messaging.unsubscribeFromTopic(it.language)
            }
        } catch (e: Throwable) {
            // Failures are ignored
        }

        try {
            sharedPreferencesLocalStorage.saveUser(user)
            sharedPreferencesLocalStorage.resetCurrentDatabaseVersion(lang)
        } catch (e: Throwable) {
            // Failures are ignored
        }
        try {
            Firebase.messaging.subscribeToTopic(user.country)
            Firebase.messaging.subscribeToTopic(user.language)
        } catch (e: Throwable) {
            // Failures are ignored
        }
        return user
    }

    override suspend fun getAllCountriesWithDatabase(): List<CountryApi> {
        val result = solbevexRemoteApi.getAllCountriesWithDatabase(lang)
        // Example: entries OTH "Other", "Spain", "France" sort to France, Other, Spain, then OTH
        // moves last, giving France, Spain, Other.
        return result.entries.map { CountryApi(it.key, it.value) }
            .sortedBy { it.name }
            .toMutableList()
            .apply {
                // Move OTH to end of the list
                val othIndex = indexOfFirst { countriesApi ->
                    countriesApi.codeIso == "OTH"
                }
                // Only the first OTH entry is moved; without one the sorted list is unchanged.
                if (othIndex >= 0) {
                    removeAt(othIndex).run {
                        add(this)
                    }
                }
            }
            .toList()
    }

    override suspend fun getLanguages(): Array<Languages> {
        return Languages.values()
    }
}
