// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging).
// Not Google's SDK: a message read from a Bundle. "from" names the sender, a nested Bundle under
// "notification" holds the notification (its "body"), and every other string entry is data.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val from: String?
        get() = bundle.getString("from")

    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { it != "from" && it != "notification" }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val notification: Notification?
        get() = bundle.getBundle("notification")?.let { Notification(it.getString("body")) }

    class Notification internal constructor(val body: String?)
}
