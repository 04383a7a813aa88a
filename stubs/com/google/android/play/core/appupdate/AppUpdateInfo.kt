// Stand-in for Play Core's AppUpdateInfo (com.google.android.play.core.appupdate).
// Not Google's library: what the store says about an update.
package com.google.android.play.core.appupdate

import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo internal constructor(private val updateAvailability: Int) {

    fun updateAvailability() = updateAvailability

    /**
     * An update of any type is allowed only when one is available.
     */
    fun isUpdateTypeAllowed(options: AppUpdateOptions) = updateAvailability == UpdateAvailability.UPDATE_AVAILABLE
}
