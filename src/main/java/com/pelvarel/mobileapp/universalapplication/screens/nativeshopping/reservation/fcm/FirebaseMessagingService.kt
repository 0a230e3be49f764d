/*
 * Receives Firebase Cloud Messaging callbacks and writes each refreshed token and each incoming
 * message to the Timber debug log.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation.fcm

import com.google.firebase.messaging.RemoteMessage

import timber.log.Timber

/**
 * Placeholder service for Firebase push notifications; it only logs what it receives.
 */

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")

        sendRegistrationToServer(token)
    }

    /**
     * Does no network work; the token is only logged.
     */
    private fun sendRegistrationToServer(token: String) {
        Timber.d("sendRegistrationTokenToServer($token)")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("Message received: $remoteMessage")
    }
}
