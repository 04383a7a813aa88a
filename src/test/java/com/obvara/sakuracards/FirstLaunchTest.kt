/*
 * Launches the app through its launcher intent, as the home screen would, and walks the onboarding
 * pages by Skip, by swiping and by Next. Under Robolectric, a started activity is recorded on the
 * application's shadow, so each route is checked by the class name of the next recorded intent.
 * The last test then runs MainActivity from that intent and waits for the stored onboarding flag
 * to become false. It then expects a new launcher start to hand straight on to MainActivity and be
 * destroyed.
 */
package com.obvara.sakuracards

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Splash and three onboarding pages at the first launch, then straight to the main screen. */
@RunWith(AndroidJUnit4::class)
class FirstLaunchTest {
    /**
     * This is an empty rule because ActivityScenario starts every activity in these tests.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The !! fails if the manifest has no launcher activity; waiting for idle lets the first page
     * compose before lookups.
     */
    private fun launchFromLauncher(): ActivityScenario<Activity> =
        ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            .also { compose.waitForIdle() }

    /**
     * Each call removes the recorded intent it returns, so consecutive calls see successive
     * starts; it returns null when nothing was started.
     */
    private fun startedActivity() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun skipOpensTheMainScreen() {
        val onboarding = launchFromLauncher()
        compose.onNodeWithText(app.getString(R.string.Header1)).assertExists()
        compose.onNodeWithText(app.getString(R.string.skip)).performClick()
        compose.waitForIdle()
        assertEquals(MainActivity::class.java.name, startedActivity())
        // Besides starting MainActivity, Skip must finish the onboarding activity.
        onboarding.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun oneNextOnTheLastPageReachedBySwipingOpensTheMainScreen() {
        launchFromLauncher()
        // Two left swipes on the pager move from the first page to the third.
        repeat(2) {
            compose.onNode(hasScrollAction()).performTouchInput { swipeLeft() }
            compose.waitForIdle()
        }
        compose.onNodeWithText(app.getString(R.string.Header3)).assertIsDisplayed()
        compose.onNodeWithText(app.getString(R.string.next)).performClick()
        compose.waitForIdle()
        assertEquals(MainActivity::class.java.name, startedActivity())
    }

    @Test
    fun nextPagesToTheMainScreenAndALaterLaunchGoesStraightThere() {
        launchFromLauncher()
        // No activity may start before each Next, so only the Next on the third page leaves
        // onboarding.
        for (header in listOf(R.string.Header1, R.string.Header2, R.string.Header3)) {
            compose.onNodeWithText(app.getString(header)).assertExists()
            assertNull(startedActivity())
            compose.onNodeWithText(app.getString(R.string.next)).performClick()
            compose.waitForIdle()
        }
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)

        ActivityScenario.launch<MainActivity>(main)
        val preferences = AppRig.component.preferenceClassProvider.get()
        // The flag is read from the stored flow and polled for up to five seconds until it turns
        // false.
        compose.waitUntil(5_000) { runBlocking { !preferences.onBoarding.first() } }

        val later = launchFromLauncher()
        assertEquals(MainActivity::class.java.name, startedActivity())
        // DESTROYED means the launcher activity handed on and finished at once, without staying on
        // screen.
        assertEquals(Lifecycle.State.DESTROYED, later.state)
    }
}
