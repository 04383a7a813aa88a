package com.obvara.sakuracards.services

import android.util.Log
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Called when the FCM registration token is updated.
     */
    override fun onNewToken(token: String) {
        Log.d("FirebaseMessagingService", "Refreshed token")

        Log.d("FirebaseMessagingService", "Registration Token ToServer")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // null is logged when the message names no sender.
        Log.d("FirebaseMessagingService", "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()){
            Log.d("FirebaseMessagingService", "Message data payload: ${remoteMessage.data}")
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d("FirebaseMessagingService", "Message Notification Body: ${it.body}")
        }
    }

}
