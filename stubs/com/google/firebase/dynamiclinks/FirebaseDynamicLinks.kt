// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (com.google.firebase.dynamiclinks).
// Not Google's SDK: there is no link server here; links are read straight from the intent.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri

import com.google.android.gms.tasks.Task

class FirebaseDynamicLinks internal constructor() {

    /**
     * The deep link an intent carries: the `link` parameter of a long link as DynamicLink builds
     * it, else the intent's data itself; null when the intent has no data.
     */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val data = intent.data ?: return Task.forResult(null)
        val deepLink = data.getQueryParameter("link")?.let { Uri.parse(it) } ?: data
        return Task.forResult(PendingDynamicLinkData(deepLink))
    }

    internal fun createDynamicLink() = DynamicLink.Builder()
}
