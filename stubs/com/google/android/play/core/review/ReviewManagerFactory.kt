// Stand-in for Play Core's ReviewManagerFactory (com.google.android.play.core.review).
// Not Google's library: makes the stand-in ReviewManager.
package com.google.android.play.core.review

import android.content.Context

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context) = ReviewManager()
}
