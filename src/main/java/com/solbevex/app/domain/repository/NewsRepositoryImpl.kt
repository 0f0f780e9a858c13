/*
 * Fetches news per language and country from the remote API and caches each sorted result locally;
 * the saved-news read returns that cache without any network call.
 */
package com.solbevex.app.domain.repository

import com.solbevex.app.data.models.News
import com.solbevex.app.data.remote.SolbevexRemoteApi
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage

class NewsRepositoryImpl(
    private val sharedPreferencesLocalStorage: SharedPreferencesLocalStorage,
    private val solbevexRemoteApi: SolbevexRemoteApi
) : NewsRepository {

    override suspend fun getAllSavedNews(lang: String, country: String): List<News> {
        return sharedPreferencesLocalStorage.getSavedNews(lang, country)
    }

    override suspend fun getAllNews(lang: String, country: String): List<News> {
        // Sorting by priority happens before saving, so the cache keeps the same order as the
        // returned list.
        return solbevexRemoteApi.getAllNews(lang, country).sortedBy { it.priority }.also {
            sharedPreferencesLocalStorage.saveNews(it, lang, country)
        }
    }
}
