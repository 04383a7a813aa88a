// Stand-in for Play Core's AppUpdateType (com.google.android.play.core.install.model).
// Not Google's library.
package com.google.android.play.core.install.model

object AppUpdateType {
    const val IMMEDIATE = 1
}
