// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase.analytics).
// Not Google's SDK: there is no analytics server here, so each event goes to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "Event $name: $params")
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    private companion object {
        const val TAG = "FirebaseAnalytics"
    }
}
