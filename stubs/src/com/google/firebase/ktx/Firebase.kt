// Stand-in for com.google.firebase.ktx.Firebase (Firebase services are not rebuilt here): the receiver of Firebase.analytics and Firebase.messaging.
package com.google.firebase.ktx

object Firebase
