/*
 * Coarse network categories returned by getConnectionType.
 */
package com.solbevex.app.utils

enum class ConnectionType {
    WIFI,
    CELLULAR,
    OTHER
}
