// Stand-in for Play Core's AppUpdateOptions (com.google.android.play.core.appupdate).
// Not Google's library.
package com.google.android.play.core.appupdate

class AppUpdateOptions private constructor(val appUpdateType: Int) {

    companion object {
        @JvmStatic
        fun defaultOptions(appUpdateType: Int) = AppUpdateOptions(appUpdateType)
    }
}
