// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play.core.appupdate).
// Not Google's library: makes the stand-in AppUpdateManager.
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context) = AppUpdateManager()
}
