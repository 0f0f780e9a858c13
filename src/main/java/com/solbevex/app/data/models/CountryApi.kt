/*
 * Country code and name pair whose string form is only the name.
 */
package com.solbevex.app.data.models

data class CountryApi(
    val codeIso: String,
    val name: String
) {

    override fun toString(): String {
        return name
    }
}
