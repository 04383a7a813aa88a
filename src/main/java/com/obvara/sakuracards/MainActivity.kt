/*
 * MainActivity hosts the Compose UI and manages Play update and review flows around it. In
 * onCreate it asks Play for update info and starts an immediate update when one is available, and
 * onResume restarts that flow if an update is already in progress. A dynamic link from the
 * launching intent and a theme string are held in Compose state and passed to RootNavigationView.
 * A review request is launched once MainViewModel's review count reaches 29. The appUpdateManager
 * created in onCreate is shared with onResume, which the lifecycle always runs afterwards.
 */
package com.obvara.sakuracards

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.hilt.navigation.compose.hiltViewModel
import com.obvara.sakuracards.ui.preferences.PreferencesViewModel
import com.obvara.sakuracards.utils.navigation.RootNavigationView
import com.obvara.sakuracards.utils.theme.SakuraTheme
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.TaskExecutors
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Stays null until onCreate assigns it, so the safe calls in both update checks do nothing
     * before then.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * The same request code is passed to both startUpdateFlowForResult calls.
     */
    val REQUEST_CODE = 98571

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appUpdateManager = AppUpdateManagerFactory.create(this)

        // The listener runs on the main thread. It starts the flow only when an update is
        // available and the immediate type is allowed.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            ) {
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    REQUEST_CODE
                )
            }
        }

        // Starts as an empty string, and stays empty when there is no link or the link has no
        // "jsondata" query parameter.
        val deepLink = mutableStateOf("")

        // Success can arrive after setContent has run. Because deepLink is Compose state,
        // RootNavigationView recomposes with the new value. Null link data leaves the initial
        // value, and a missing link falls back to "" through the elvis operator.
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    deepLink.value = pendingDynamicLinkData.link?.let {
                        it.getQueryParameter("jsondata")
                    } ?: ""
                }
            }

        installSplashScreen()
        setContent {
            val preferencesViewModel = hiltViewModel<PreferencesViewModel>()
            val theme = remember { mutableStateOf("") }
            // The remembered state is overwritten with the stored preference on every
            // recomposition of this lambda.
            theme.value = preferencesViewModel.getTheme()
            SakuraTheme(theme.value) {
                Surface(color = MaterialTheme.colors.surface) {
                    RootNavigationView(theme, deepLink)
                    val mainViewModel = hiltViewModel<MainViewModel>()
                    val reviewCount = mainViewModel.reviewCount.observeAsState()
                    // The review flow is requested once when the observed count becomes 29, not
                    // on each recomposition; any other value, or null before the first emission,
                    // skips it.
                    if(reviewCount.value == 29){
                        // Keyed on Unit, so it runs once while this branch stays in composition.
                        // If the count leaves 29 and later returns, it would launch again.
                        LaunchedEffect(Unit) { requestReview() }
                    }
                }
            }
        }
    }

    // Requests the in-app review flow and launches it when the request succeeds
    private fun requestReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        // A failed request is only logged and never retried.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    Log.d("AppLog", "addOnCompleteListener")
                }
            } else {
                Log.d("ReviewException", task.exception.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Handles an immediate update that was started earlier but interrupted, for example by
        // leaving the app. It reopens the same immediate flow so the update can finish.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    REQUEST_CODE
                )
            }
        }
    }
}
