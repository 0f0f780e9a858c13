/*
 * Declares the app's small key-value store for the signed-in user, favorite variety ids, a
 * database version record, a launch-video flag, cached news for each language and country pair,
 * and video details. Each value is saved whole and read back whole.
 */
package com.solbevex.app.domain.dao

import com.solbevex.app.data.models.News
import com.solbevex.app.data.models.User
import com.solbevex.app.data.models.VersionCheck
import com.solbevex.app.data.models.VideoDetails

interface SharedPreferencesLocalStorage {
    fun saveUser(user: User)
    fun getUser(): User?
    fun removeUser()

    // Varieties
    fun saveFavoriteVarietiesList(favoriteVarieties: ArrayList<Int>)
    fun getFavoriteVarietiesList(): ArrayList<Int>

    // Database
    fun getCurrentDatabaseVersion(language: String): VersionCheck
    fun setCurrentDatabaseVersion(versionCheck: VersionCheck, language: String)
    fun getHasSeenLaunchVideo() : Boolean
    fun setHasSeenLaunchVideo(state: Boolean)
    fun resetCurrentDatabaseVersion(language: String)

    fun getSavedNews(lang: String, country: String) : List<News>
    fun saveNews(news: List<News>, lang: String, country: String)

    fun saveVideosDetails(videoDetails: List<VideoDetails>)
    fun getSavedVideosDetails(): List<VideoDetails>
}
