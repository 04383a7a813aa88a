/*
 * Starts MainActivity under Robolectric and opens the about screen from the side menu. It checks
 * the three texts, then taps the other-apps button and inspects the intent Robolectric recorded
 * instead of launching it.
 */
package com.obvara.sakuracards

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The about screen shows its texts and its button opens the developer's store page. */
@RunWith(AndroidJUnit4::class)
class AboutTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Resolves ids through the running activity, so the expected texts follow its locale.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun aboutShowsItsTextsAndOpensTheStorePage() {
        // The "Menu Icon" description belongs to the navigation button that TopBar shows only on
        // Principal.
        compose.onNodeWithContentDescription("Menu Icon").performClick()
        compose.onNodeWithText(text(R.string.menu_name_6)).performClick()
        // Lets navigation and recomposition finish so the about screen's nodes exist.
        compose.waitForIdle()
        for (id in listOf(R.string.app_name, R.string.app_subtittle, R.string.about_body)) {
            compose.onNodeWithText(text(id)).assertIsDisplayed()
        }

        compose.onNodeWithText(text(R.string.see_other_apps)).performClick()
        // This is null if the click started nothing, and the assertions below then fail.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // Host and path are checked separately, so the query string is not compared.
        assertEquals("play.google.com", started.data?.host)
        assertEquals("/store/apps/dev", started.data?.path)
    }
}
