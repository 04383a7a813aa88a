/*
 * Builds the messaging service under Robolectric and calls onNewToken once and onMessageReceived
 * three times. The messages are a full one with data and a notification, one with only a sender,
 * and one with only an empty notification. It then compares every line logged under the service's
 * tag, in order.
 */
package com.obvara.sakuracards

import android.os.Bundle
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.obvara.sakuracards.services.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The messaging service logs a new token and each received message. */
@RunWith(AndroidJUnit4::class)
class PushMessagesTest {
    @Test
    fun logsTheTokenAndEachMessage() {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender-1")
            putString("reading", "solar")
            putBundle("notification", Bundle().apply { putString("body", "A new card") })
        }))
        // With only a sender, a single "From" line is expected, with no data or body lines.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "sender-2") }))
        // With no sender and an empty notification, both the sender and the body log as null.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putBundle("notification", Bundle()) }))
        assertEquals(
            listOf(
                "Refreshed token", "Registration Token ToServer",
                "From: sender-1", "Message data payload: {reading=solar}", "Message Notification Body: A new card",
                "From: sender-2",
                "From: null", "Message Notification Body: null"
            ),
            AppRig.logs("FirebaseMessagingService")
        )
    }
}
