/*
 * App-wide constants: unit bases, local database file name, map search URL prefix.
 */
package com.solbevex.app.utils

object Constants {

    const val BASE_HA = 1
    const val BASE_M2 = 10_000
    const val DATABASE_NAME = "solbevex.db"
    const val URL_GOOGLE_MAP_SEARCH = "https://www.google.com/maps/search/"

}
