/*
 * Declares a single suspending ping that returns a string result.
 */
package com.solbevex.app.domain.repository

interface SampleLocalRepository {
    suspend fun ping(): String
}
