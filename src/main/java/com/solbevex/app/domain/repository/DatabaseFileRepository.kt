/*
 * Declares the database file sync contract: suspending checks and downloads that report through a
 * DownloadProgressListener and return Boolean outcomes, plus two plain calls returning a Boolean
 * and a ConnectionType.
 */
package com.solbevex.app.domain.repository

import com.solbevex.app.di.DownloadProgressListener
import com.solbevex.app.utils.ConnectionType

interface DatabaseFileRepository {

    suspend fun isDatabaseUpToDate() : Boolean

    suspend fun startDownloadDatabaseFile(progress: DownloadProgressListener) : Boolean

    suspend fun firstDatabaseVersionInstalled(): Boolean

    suspend fun databaseSynchronization(progress: DownloadProgressListener): Boolean

    fun checkUpdateOnlyWiFi(): Boolean

    fun getConnectionType(): ConnectionType

}
