/*
 * Walks the side menu from the main screen. It closes the menu through its header, then opens each
 * listed row's screen and checks its title, content and logged analytics event, trying the search
 * field on Cards, before going back. It then buys remove_ads through the billing repository taken
 * from the app's Hilt singleton component, and expects a cancel with ads still on. Last, it shares
 * the app and inspects the chooser intent. Analytics events and billing results are read from
 * ShadowLog, and started activities from the Robolectric application's queue.
 */
package com.obvara.sakuracards.utils.menu

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obvara.sakuracards.DaggerSakuraApplication_HiltComponents_SingletonC
import com.obvara.sakuracards.MainActivity
import com.obvara.sakuracards.R
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The side menu (with the search field opening and closing on the Cards screen), and the screen events logged on
 * the way. The screen is tall enough to hold the whole menu.
 */
@RunWith(AndroidJUnit4::class)
class SideMenuTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    private fun tap(id: Int) {
        compose.onNodeWithText(text(id)).performClick()
        compose.waitForIdle()
    }

    private fun openMenu() {
        compose.onNodeWithContentDescription("Menu Icon").performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.menu_name_1)).assertIsDisplayed()
    }

    /**
     * Logs are never cleared, so an entry logged at any earlier point in the test counts.
     */
    private fun logged(tag: String, start: String) = ShadowLog.getLogsForTag(tag).any { it.msg.startsWith(start) }

    /**
     * The Hilt-generated singleton component of the running application gives the test the same
     * providers the app's graph uses.
     */
    private val singleton get() = (compose.activity.application as GeneratedComponentManager<*>)
        .generatedComponent() as DaggerSakuraApplication_HiltComponents_SingletonC

    @Test
    fun menuRowsOpenTheirScreensRemoveAdsEndsUnpaidAndShareStartsAChooser() {
        // The main screen's event must already be logged at launch, before any tap.
        assertTrue(logged("FirebaseAnalytics", "Event A1Daily:"))
        openMenu()
        // The header's close button: the first clickable with an empty description and no text.
        compose.onAllNodes(hasClickAction() and hasContentDescription("") and !hasText("", substring = true)).onFirst().performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.menu_name_1)).assertDoesNotExist()

        // Row, the screen's title, a text of its content, its analytics event.
        listOf(
            listOf(R.string.menu_name_2, R.string.Today, R.string.Read, "A1TodayRead"),
            listOf(R.string.menu_name_3, R.string.Readings, R.string.solar_pregunta, "A1ReadingsView"),
            listOf(R.string.menu_name_4, R.string.Cards, R.string.CardName_Arrow, null),
            listOf(R.string.menu_name_5, R.string.favorites, R.string.chooseType, "A1Favorite"),
            listOf(R.string.menu_name_6, R.string.About, R.string.about_body, null),
            listOf(R.string.menu_name_9, R.string.Preferences, null, null),
        ).forEach { (row, title, content, event) ->
            openMenu()
            // The rows mix Int and nullable values, so each field is cast where it is used.
            tap(row as Int)
            compose.onNodeWithText(text(title as Int)).assertIsDisplayed()
            // The content only has to exist in the tree, not be displayed.
            if (content != null) compose.onNodeWithText(text(content as Int)).assertExists()
            compose.onNodeWithText(text(R.string.menu_name_1)).assertDoesNotExist()
            // The draw button missing shows that the main screen was replaced.
            compose.onNodeWithText(text(R.string.ButtonCardDay)).assertDoesNotExist()
            // The Cards, About and Preferences rows carry no event, so nothing is checked for
            // them.
            if (event != null) assertTrue("$event logged", logged("FirebaseAnalytics", "Event $event:"))
            if (title == R.string.Cards) {
                // Search opens a text field, the only node with a set-text action. Close must
                // remove it and restore the title.
                compose.onNodeWithContentDescription(text(R.string.Search)).performClick()
                compose.onNode(hasSetTextAction()).assertExists()
                compose.onNodeWithContentDescription("Close Icon").performClick()
                compose.waitForIdle()
                compose.onNodeWithText(text(R.string.Cards)).assertIsDisplayed()
                compose.onNode(hasSetTextAction()).assertDoesNotExist()
            }
            // Preferences is checked by the literal "Light", not by a string resource.
            if (title == R.string.Preferences) compose.onNodeWithText("Light").assertExists()
            compose.onNodeWithContentDescription("Back Icon").performClick()
            compose.waitForIdle()
            compose.onNodeWithText(text(R.string.ButtonCardDay)).assertIsDisplayed()
        }

        // Remove ads: the purchase runs once the product is known, and ends unpaid with ads still on.
        val billing = singleton.provideBillingRepositoryProvider.get()
        // The remove_ads details must hold a value before the row is tapped. The wait fails after
        // 5000 ms.
        compose.waitUntil(5_000) { billing.skuDetailsMap["remove_ads"]?.value != null }
        openMenu()
        tap(R.string.menu_name_7)
        compose.onNodeWithText(text(R.string.menu_name_1)).assertDoesNotExist()
        // The cancel reaches the app through a post to the main looper after the flow is launched,
        // so it is awaited rather than checked at once.
        compose.waitUntil(5_000) { logged("BillingService", "onPurchasesUpdated: User canceled") }
        // The first value of adsShow must still be true, so the cancel did not switch ads off.
        assertTrue(runBlocking { singleton.preferenceClassProvider.get().adsShow.first() })

        // Share the app: a chooser around a plain-text send of the store link.
        openMenu()
        val application = shadowOf(compose.activity.application)
        // nextStartedActivity removes and returns one queued start, and null once the queue is
        // empty. Draining it here makes the start read below the share's own.
        while (application.nextStartedActivity != null) Unit
        tap(R.string.menu_name_8)
        val chooser = application.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra with only a key is deprecated from API 33.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared link must contain the package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(compose.activity.packageName))
        compose.onNodeWithText(text(R.string.menu_name_1)).assertDoesNotExist()
    }
}
