// Stand-in for Play Core's AppUpdateManager (com.google.android.play.core.appupdate).
// Not Google's library: there is no store here, so no update is ever available and no update
// flow starts.
package com.google.android.play.core.appupdate

import android.app.Activity

import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task

class AppUpdateManager internal constructor() {

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task.forResult(AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE))

    /**
     * Returns whether an update flow started: never, with no store to run one.
     */
    fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int) = false
}
