/*
 * Starts from a stored review count of 29. Launching MainActivity must log "addOnCompleteListener"
 * under the AppLog tag and start no activity for result. Calling connect on MainViewModel three
 * times must post 29, 30 and 0 while storing 30, 0 and 1.
 */
package com.obvara.sakuracards

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The review prompt at the 29th counted view, the update check at start, and the counter's wrap. */
@RunWith(AndroidJUnit4::class)
class ReviewPromptTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use fetches the preferences from the component again.
     */
    private val preferences get() = AppRig.component.preferenceClassProvider.get()

    private fun storedCount() = runBlocking { preferences.reviewCount.first() }

    @Test
    fun mainScreenRequestsAReviewAtCount29AndStartsNoUpdate() {
        runBlocking { preferences.reviewCount(29) }
        val main = ActivityScenario.launch(MainActivity::class.java)
        // The log line is the signal, polled for up to five seconds.
        compose.waitUntil(5_000) { "addOnCompleteListener" in AppRig.logs("AppLog") }
        main.onActivity { assertNull(shadowOf(it).nextStartedActivityForResult) }
    }

    @Test
    fun counterCountsTo30ThenStartsOverFromZero() {
        val viewModel = MainViewModel(AppRig.component.provideBillingRepositoryProvider.get(), preferences)
        runBlocking { preferences.reviewCount(29) }
        // Each connect posts the stored count and stores the next one: 29 stores 30, 30 wraps to
        // 0, and 0 stores 1.
        for ((posted, stored) in listOf(29 to 30, 30 to 0, 0 to 1)) {
            viewModel.connect()
            AppRig.waitUntil("count $posted posted, $stored stored") {
                viewModel.reviewCount.value == posted && storedCount() == stored
            }
        }
    }
}
