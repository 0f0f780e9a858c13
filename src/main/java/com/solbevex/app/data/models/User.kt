package com.solbevex.app.data.models

/**
 * The signed-up user as stored on the device. Every field has a default so that User() stands for
 * "no user yet" and a stored copy missing a field still reads back.
 */
data class User(
    val id: String = "",
    val uid: String = "",
    val country: String = "",
    val language: String = "",
    val job: String = "",
    val notifications: Boolean = false,
    val updateOnlyWifi: Boolean = false,
    val firstname: String = "",
    val lastname: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val cgu: Boolean = false
) {
    companion object {
        fun mapFromRemoteUser(remoteUser: RemoteUser): User = User(
            id = remoteUser.id,
            uid = remoteUser.uid,
            country = remoteUser.country,
            language = remoteUser.language,
            job = remoteUser.job,
            notifications = remoteUser.isNewsSubscribe,
            updateOnlyWifi = remoteUser.isWifiUpdate,
            firstname = remoteUser.firstName,
            lastname = remoteUser.lastName,
            email = remoteUser.email,
            phoneNumber = remoteUser.whatsApp,
            cgu = remoteUser.isConditionAgreed
        )
    }
}
