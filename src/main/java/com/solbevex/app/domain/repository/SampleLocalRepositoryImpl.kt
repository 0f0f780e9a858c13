/*
 * Implements the ping by suspending for one second, then returning a fixed success string.
 */
package com.solbevex.app.domain.repository

import kotlinx.coroutines.delay

/**
 * Dummy Sample Local Repository Implementation
 */
class SampleLocalRepositoryImpl() : SampleLocalRepository {

    override suspend fun ping(): String {
        delay(1000)
        return "Succeed Local"
    }
}
