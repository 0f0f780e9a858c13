/*
 * Holds the JSON shape of a user sent to and read from a remote service through Gson, built from
 * the local User model. When Gson excludes fields without Expose, id and uid are read from
 * responses but never written to requests.
 */
package com.solbevex.app.data.models

import com.google.gson.annotations.Expose
import com.solbevex.app.data.local.Languages
import java.util.Locale

data class RemoteUser(
    @Expose(serialize = false, deserialize = true)
    val id: String,
    @Expose(serialize = false, deserialize = true)
    val uid: String,
    @Expose
    val lastName: String,
    @Expose
    val firstName: String,
    @Expose
    val email: String,
    @Expose
    val whatsApp: String,
    @Expose
    val country: String,
    @Expose
    val job: String,
    @Expose
    val isNewsSubscribe: Boolean,
    @Expose
    val isWifiUpdate: Boolean,
    @Expose
    val isConditionAgreed: Boolean,
    @Expose
    val language: String,
) {
    companion object {
        /**
         * Copies the local user field by field, sending whatsApp from phoneNumber and always
         * sending isConditionAgreed as true.
         */
        fun mapFromLocalUser(user: User): RemoteUser {
            var languageCode = "FR".lowercase(Locale.ROOT)

            try {
                // Uppercasing lets a code such as "fr" match an enum constant name, and the name
                // is lowercased back. Any lookup failure keeps "fr".
                languageCode = Languages.valueOf(user.language.uppercase(Locale.ROOT))
                    .name
                    .lowercase(Locale.ROOT)
            } catch (_: Throwable) {
                // Unknown language: keep French as the default
            }

            return RemoteUser(
                user.id,
                user.uid,
                user.lastname,
                user.firstname,
                user.email,
                user.phoneNumber,
                user.country,
                user.job,
                user.notifications,
                user.updateOnlyWifi,
                true,
                languageCode,
            )
        }
    }
}
