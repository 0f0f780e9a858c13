/*
 * Downloads a SQLite database file for the system locale and the stored user's country, writes it
 * to disk, reinitializes the local database and saves the remote version in shared preferences.
 * databaseSynchronization fixes the order: startDownloadDatabaseFile (which builds the URL and
 * calls fetchDatabaseFromRemote), a one-second pause, initializeDatabase, then storing the
 * version. The lang field is shared state: it is refreshed at each download and is the key for
 * reading, saving and resetting the stored version. Progress flows through a wrapped OkHttp
 * response body to an internal listener, which closes the Firebase Performance metric, and to the
 * caller's listener; Crashlytics logs trace each step.
 */
package com.solbevex.app.domain.repository

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.HttpMetric
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.solbevex.app.data.local.SolbevexDatabase
import com.solbevex.app.data.models.User
import com.solbevex.app.data.remote.SolbevexRemoteApi
import com.solbevex.app.di.DownloadProgressListener
import com.solbevex.app.di.DownloadProgressResponseBody
import com.solbevex.app.di.createOkHttpClient
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.utils.ConnectionType
import com.solbevex.app.utils.getConnectionType
import com.solbevex.app.utils.writeResponseBodyToDisk
import com.solbevex.app.utils.helper.LocaleHelper
import kotlinx.coroutines.delay
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.brotli.BrotliInterceptor
import timber.log.Timber

class DatabaseFileRepositoryImpl(
    private val context: Context,
    private val sharedPreferencesLocalStorage: SharedPreferencesLocalStorage,
    private val solbevexRemoteApi: SolbevexRemoteApi,
) : DatabaseFileRepository {

    /**
     * Language key for the stored database version; it starts from the system locale and is
     * overwritten at the start of each download, so later saves or resets use the language that
     * was downloaded.
     */
    var lang: String = LocaleHelper.getLocaleFromSystem()

    /**
     * Internal listener attached to every download next to the caller's listener; it logs progress
     * and completes the HTTP metric once the body is fully read.
     */
    private val progressListener = object : DownloadProgressListener {
        override fun update(httpMetric: HttpMetric?, downloadIdentifier: String, bytesRead: Long, contentLength: Long, done: Boolean) {

            Timber.d("Db content-lenght: $contentLength")
            Timber.d("Db content-lenght downloaded: $bytesRead")
            // Percentage is bytesRead over contentLength times 100, e.g. 512 of 2048 bytes logs
            // 25.0.
            Timber.d("Db content-lenght downloaded: ${(bytesRead.toDouble() / contentLength) * 100}%")
            Timber.d("Done: $done")

            // Metric
            if (done && httpMetric != null) {
                // Together with the catch block in fetchDatabaseFromRemote, this is one of the two
                // places where the metric is stopped: here with code 200 and the bytes read, there
                // with code 500.
                httpMetric.setResponseContentType("application/vnd.sqlite3, application/x-sqlite3")
                httpMetric.setResponsePayloadSize(bytesRead)
                httpMetric.setHttpResponseCode(200)
                httpMetric.stop()
            }
        }
    }

    override suspend fun databaseSynchronization(progress: DownloadProgressListener): Boolean {
        val status = startDownloadDatabaseFile(progress)

        // A false result comes only from an unsuccessful response, a missing body or a failed disk
        // write; exceptions from the download are rethrown before reaching this check.
        if (!status) {
            val exception = Exception("Error in database sync")
            Timber.e(exception)
            throw exception
        }

        // Wait 1 second before initialize database
        delay(1000)

        // initializeDatabase has already reset the stored version for lang when it returns false,
        // so the next isDatabaseUpToDate call compares against the reset value.
        if (!initializeDatabase()) {
            val exception = Exception("Error in database sync")
            Timber.e(exception)
            throw exception
        }

        Timber.i("Db Initalize")

        // The remote version is requested again here rather than reused from the download step,
        // and the fold maps both outcomes to true, so a failure while storing the version still
        // lets the sync return true.
        return kotlin.runCatching {
            FirebaseCrashlytics.getInstance().log("Log : setCurrentDatabaseVersion : ${solbevexRemoteApi.getLastDatabaseVersion()} - $lang")
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Record : setCurrentDatabaseVersion"))
            sharedPreferencesLocalStorage.setCurrentDatabaseVersion(solbevexRemoteApi.getLastDatabaseVersion(), lang)
        }.fold(
            onSuccess = { true },
            onFailure = { true },
        )
    }


    /**
     * Check if update is allowed only with WIFI
     */
    override fun checkUpdateOnlyWiFi(): Boolean {
        // Falls back to a default User when none is stored, through getUser.
        return getUser().updateOnlyWifi
    }

    /**
     * Download the database file
     * @return false if it fails
     */
    override suspend fun startDownloadDatabaseFile(progress: DownloadProgressListener): Boolean {
        // Re-reads the locale so that the URL and the version keys follow the current system
        // language.
        lang = LocaleHelper.getLocaleFromSystem()

        return try {
            val userCountry = getUser().country
            // The base comes from the system property when set, otherwise from the literal
            // default; language and country are appended as path segments, e.g. lang "fr" and
            // country "FR" end in "fr/FR".
            val dbURL = "${System.getProperty("solbevex.database.url") ?: "https://db-server.example/api/database/"}$lang/$userCountry"
            val response = fetchDatabaseFromRemote(dbURL, progress)
            Timber.d("Response = ${response.message}  Status = ${response.code}")

            FirebaseCrashlytics.getInstance().log("Log : ${response.message}  Status = ${response.code}, lang = $lang, country = ${userCountry} -> URL : $dbURL")

            // Check the response from the server
            if (response.isSuccessful) {
                // Save on the device
                FirebaseCrashlytics.getInstance().log("Log : ${response.body}")
                // A null body returns false from the whole method; otherwise the method returns
                // the result of writing to disk, which reads the body and so drives the progress
                // listeners.
                val writeResponseBodyToDisk = response.body?.let { writeResponseBodyToDisk(it, context) } ?: return false

                FirebaseCrashlytics.getInstance().log("Log : writeResponseBodyToDisk result : $writeResponseBodyToDisk")

                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Record : startDownloadDatabaseFile"))

                return writeResponseBodyToDisk
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Record : startDownloadDatabaseFile"))
                // Closing the unsuccessful response releases its connection before the method
                // falls through to false.
                response.close()
            }

            false
        } catch (exception: Exception) {
            Timber.e(exception)
            // Rethrown after logging, so callers get the exception rather than false.
            throw exception
        }
    }

    /**
     * Check connection type
     */
    override fun getConnectionType(): ConnectionType {
        return getConnectionType(context)
    }

    /**
     * Check the last database version
     */
    override suspend fun isDatabaseUpToDate(): Boolean {
        // The return inside the lambda exits the function directly, so onSuccess is never reached;
        // only a thrown exception goes through the fold, and it counts as up to date.
        return kotlin.runCatching {
            val versionFromNetwork = solbevexRemoteApi.getLastDatabaseVersion()
            val versionFromPreferences = sharedPreferencesLocalStorage.getCurrentDatabaseVersion(lang)

            // When the network databaseVersion is anything other than "3.0.0", the result is true;
            // for "3.0.0", true needs a matching catalogVersion and a stored language equal to
            // lang.
            return if ("3.0.0" != versionFromNetwork.databaseVersion) {
                true
            } else {
                versionFromPreferences.catalogVersion == versionFromNetwork.catalogVersion && versionFromPreferences.language == lang
            }
        }.fold(
            onSuccess = { it },
            onFailure = { true },
        )
    }

    override suspend fun firstDatabaseVersionInstalled(): Boolean {
        // True whenever the stored databaseVersion for the current lang is anything other than
        // "0".
        return sharedPreferencesLocalStorage.getCurrentDatabaseVersion(lang).databaseVersion != "0"
    }

    // ******************************************************************** //
    // ****************** Get data from the device -> SP **************** //
    // ******************************************************************** //
    /**
     * Get user information
     */
    private fun getUser(): User {
        return sharedPreferencesLocalStorage.getUser() ?: User()
    }

    // ******************************************************************** //
    // ***************************** OKHttp *************************** //
    // ******************************************************************** //
    /**
     * Downloads the database from the given url,
     * reporting download progress and performance metrics
     */
    private fun fetchDatabaseFromRemote(baseUrl: String, progress: DownloadProgressListener): Response {
        // For Metric
        val url = baseUrl.replace("https://", "https://db-")
        // The metric is named after a copy of the URL with "db-" put before the host; the request
        // itself still uses baseUrl.
        val metric = FirebasePerformance.getInstance().newHttpMetric(url, "GET")

        FirebaseCrashlytics.getInstance().log("Log : fetchDatabaseFromRemote - $baseUrl")

        // The network interceptor swaps each response body for a DownloadProgressResponseBody
        // tagged "db", so both listeners get progress while the caller reads the body.
        val client: OkHttpClient = createOkHttpClient()
            .addInterceptor(BrotliInterceptor)
            .addNetworkInterceptor { chain: Interceptor.Chain ->
                FirebaseCrashlytics.getInstance().log("Log : fetchDatabaseFromRemote success return")
                val originalResponse = chain.proceed(chain.request())
                originalResponse.newBuilder()
                    .body(
                        DownloadProgressResponseBody(
                            metric,
                            "db",
                            originalResponse.body!!,
                            listOf(progressListener, progress),
                        ),
                    )
                    .build()
            }.build()

        val request: Request = Request.Builder().url(baseUrl).build()

        // The metric starts just before the call; it is stopped either by the progress listener on
        // completion or by the catch block below.
        metric.start()
        try {
            return FirebasePerfOkHttpClient.execute(client.newCall(request))
        } catch (e: Exception) {
            metric.setHttpResponseCode(500)
            metric.stop()
            FirebaseCrashlytics.getInstance().log("Log : fetchDatabaseFromRemote catch - $e")

            Timber.e(e)
            throw e
        } finally {
            // Runs on success and on failure, so each fetch records one Crashlytics entry.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Record : fetchDatabaseFromRemote"))
        }
    }

    // ******************************************************************** //
    // ************************** Local DB File ************************* //
    // ******************************************************************** //
    /**
     * Update the database file
     */
    private fun initializeDatabase(): Boolean {
        try {
            FirebaseCrashlytics.getInstance().log("Log : start updateDatabase")
            // Any Throwable from the update is caught below, and the method reports it as false
            // instead of throwing.
            SolbevexDatabase.updateDatabase(context)

            return true
        } catch (exception: Throwable) {
            Timber.e(exception)
            FirebaseCrashlytics.getInstance().log("Log : updateDatabase failed - $exception")
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Record : initializeDatabase"))
            Timber.e(Exception("Error in initialize database"))
            // Clears the saved version for lang, so the stored version no longer shows the failed
            // file as installed.
            sharedPreferencesLocalStorage.resetCurrentDatabaseVersion(lang)
            return false
        }
    }

    // ******************************************************************** //
    // ******************************************************************** //
}
