package com.solbevex.app.domain.repository

import com.solbevex.app.data.models.News

/**
 * Both queries take the language and country the news is requested for.
 * Both lookups are keyed by language and country.
 */
interface NewsRepository {
    suspend fun getAllSavedNews(lang: String, country: String): List<News>
    suspend fun getAllNews(lang: String, country: String): List<News>
}
