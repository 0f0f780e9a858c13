/*
 * Classifies the active network by its transport.
 */
package com.solbevex.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun getConnectionType(context: Context): ConnectionType{
    var result: ConnectionType = ConnectionType.OTHER

    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    cm?.run {
        cm.getNetworkCapabilities(cm.activeNetwork)?.run {
            // Cellular is checked first, so a network reporting both transports counts as
            // CELLULAR; a missing service, no active network or neither transport leaves OTHER.
            if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                result = ConnectionType.CELLULAR
            } else if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                result = ConnectionType.WIFI
            }
        }
    }
    return result
}
