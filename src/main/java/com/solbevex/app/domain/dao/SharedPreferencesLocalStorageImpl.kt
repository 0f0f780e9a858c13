/*
 * Persists app state in one private SharedPreferences file by turning each value into a JSON
 * string with Gson and reading it back. Writes go through putString and remove, which call
 * apply(), so the value is in memory at once and reaches disk later. Each reader has a fallback
 * for a missing key: null for the user, an empty list for list data, a zero version record, and
 * false for the launch-video flag. News is the only value whose key is built per call.
 */
package com.solbevex.app.domain.dao

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solbevex.app.data.models.News
import com.solbevex.app.data.models.User
import com.solbevex.app.data.models.VersionCheck
import com.solbevex.app.data.models.VideoDetails
import com.solbevex.app.utils.helper.sliceTo
import timber.log.Timber

class SharedPreferencesLocalStorageImpl(context: Context) : SharedPreferencesLocalStorage {
    /**
     * MODE_PRIVATE keeps the file readable only by this app's user id.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        const val PREF_FILE_NAME = "solbevex"
        const val KEY_USER = "KEY_USER"
        const val FAVORITE_VARIETIES = "FAVORITE_VARIETIES"
        const val SAVED_NEWS = "SAVED_NEWS"
        const val SAVED_VIDEOS_DETAILS = "SAVED_VIDEOS_DETAILS"
        const val DATABASE_VERSION = "DATABASE_VERSION"
        const val HAS_SEEN_LAUNCH_VIDEO = "HAS_SEEN_LAUNCH_VIDEO"
    }

    /**
     * Not part of the interface; removes every key in this file, including the user, the favorites
     * and all cached news.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    override fun saveUser(user: User) {
        putString(KEY_USER, Gson().toJson(user))
    }

    /**
     * When no user is stored, getString yields null and Gson's fromJson returns null for a null
     * string, so the result is null rather than an exception.
     */
    override fun getUser(): User? {
        return Gson().fromJson(getString(KEY_USER), User::class.java)
    }

    override fun removeUser() {
        remove(KEY_USER)
    }

    private fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    private fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    private fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    private fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    private fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    override fun saveFavoriteVarietiesList(favoriteVarieties: ArrayList<Int>) {
        putString(FAVORITE_VARIETIES, Gson().toJson(favoriteVarieties))
    }

    override fun getFavoriteVarietiesList(): ArrayList<Int> {
        val json = sharedPreferences.getString(FAVORITE_VARIETIES, "[]")
        // The anonymous TypeToken subclass keeps the element type ArrayList<Int>, which generic
        // erasure would otherwise lose. With no saved value, the "[]" default gives an empty list.
        val listType = object : TypeToken<ArrayList<Int>>() {}.type
        return Gson().fromJson(json, listType)
    }

    override fun getCurrentDatabaseVersion(language: String): VersionCheck {
        return try {
            // A missing key gives null, and !! turns it into an exception. That exception is
            // caught below, as is any Gson parse failure, so both cases fall back to version "0".
            Gson().fromJson(getString(DATABASE_VERSION), VersionCheck::class.java)!!
        } catch (e :Exception){
            VersionCheck("0", "0", language)//For first install
        }
    }

    override fun setCurrentDatabaseVersion(versionCheck: VersionCheck, language: String) {
        // This changes the caller's object in place before it is saved.
        versionCheck.language = language
        putString(DATABASE_VERSION, Gson().toJson(versionCheck))
    }

    override fun getHasSeenLaunchVideo(): Boolean {
        return try {
            // The flag is kept as the JSON text "true" or "false" through putString, not as a
            // preferences boolean. A missing or unreadable value throws and becomes false.
            Gson().fromJson(getString(HAS_SEEN_LAUNCH_VIDEO), Boolean::class.java)!!
        } catch (e :Exception){
            false//For first install
        }
    }

    override fun setHasSeenLaunchVideo(state: Boolean) {
        putString(HAS_SEEN_LAUNCH_VIDEO, Gson().toJson(state))
    }

    override fun resetCurrentDatabaseVersion(language: String) {
        FirebaseCrashlytics.getInstance().log("Log : resetCurrentDatabaseVersion to 0 for lang $language")
        // Sends a non-fatal exception to Crashlytics so that every reset shows up in reports, then
        // writes the same zero record that a first install reads.
        FirebaseCrashlytics.getInstance().recordException(RuntimeException("Record : resetCurrentDatabaseVersion"))
        putString(DATABASE_VERSION, Gson().toJson(VersionCheck("0", "0", language)))
    }

    override fun getSavedNews(lang : String, country : String): List<News> {
        // The key includes both language and country, for example lang "en" and country "US" give
        // "SAVED_NEWS-en-US", so each pair caches its own list.
        val json = sharedPreferences.getString("${SAVED_NEWS}-${lang}-${country}", "[]")
        val listType = object : TypeToken<List<News>>() {}.type
        // Gson can return null, for example when the stored text is "null", so the elvis operator
        // keeps the return value non-null.
        return Gson().fromJson(json, listType) ?: emptyList()
    }

    override fun saveNews(news: List<News>, lang : String, country : String) {
        val key = "${SAVED_NEWS}-${lang}-${country}"
        // sortedBy puts items in ascending priority order and keeps items with equal priority in
        // their input order. sliceTo(3) then trims the list, and the log and the save both use
        // this trimmed list.
        val listSorted = news.sortedBy { news -> news.priority }.sliceTo(3)
        Timber.d("Saving ${listSorted.size} news in key $key : $listSorted")
        putString(key, Gson().toJson(listSorted))
    }

    override fun getSavedVideosDetails(): List<VideoDetails> {
        val json = sharedPreferences.getString(SAVED_VIDEOS_DETAILS, "[]")
        val listType = object : TypeToken<List<VideoDetails>>() {}.type
        return Gson().fromJson(json, listType) ?: emptyList()
    }

    override fun saveVideosDetails(videoDetails: List<VideoDetails>) {
        putString(SAVED_VIDEOS_DETAILS, Gson().toJson(videoDetails))
    }
}
