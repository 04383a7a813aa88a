/*
 * Presses the main screen's draw button twelve times and, after each press, reads the drawn card
 * and its rotation from the DailyViewModel, which dailyViewModel reaches by reflection through the
 * navigation controller's view model stores. Each round checks that the card face's on-screen
 * orientation matches the rotation, and that the upper-cased name and either the message or the
 * warning are shown. A last tap on the face must open the detail and hide the draw button.
 */
package com.obvara.sakuracards.ui.daily

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelStore
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obvara.sakuracards.MainActivity
import com.obvara.sakuracards.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The card of the day on the main screen, and its detail (on a phone-sized screen that holds the whole screen). */
@RunWith(AndroidJUnit4::class)
class DailyViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    /** The DailyViewModel of the main screen's back stack entry (kept by the nav controller's view model). */
    private fun dailyViewModel(): DailyViewModel {
        val activityStore = compose.activity.viewModelStore
        // The view model is matched by its simple class name, and single() throws unless exactly
        // one match is in the activity's store.
        val nav = activityStore.keys().mapNotNull { activityStore[it] }.single { it.javaClass.simpleName == "NavControllerViewModel" }
        // The private viewModelStores map holds one ViewModelStore for each back stack entry.
        val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<*, *>
        // Exactly one DailyViewModel must exist across all entries, or single() throws.
        return stores.values.filterIsInstance<ViewModelStore>().flatMap { s -> s.keys().mapNotNull { s[it] } }
            .filterIsInstance<DailyViewModel>().single()
    }

    @Test
    fun drawShowsTheCardWithItsMessageOrWarningAndTheCardOpensItsDetail() {
        compose.onNodeWithText(text(R.string.MessageCardDay)).assertIsDisplayed()
        repeat(12) {
            compose.onNodeWithText(text(R.string.ButtonCardDay)).performClick()
            compose.mainClock.advanceTimeBy(1100)
            compose.waitForIdle()
            val (card, rotation) = dailyViewModel()._cardOfTheDay.value!!
            // A reversed card stands upside down after every press, an upright one never does.
            val face = compose.onNode(hasClickAction() and hasContentDescription("")).fetchSemanticsNode().layoutInfo.coordinates
            // The face's local top and bottom edges are mapped to root coordinates. Take a 100 px
            // face at root y 200: upright, 200 > 300 is false. Turned 180° about its centre, 300 >
            // 200 is true.
            val upsideDown = face.localToRoot(Offset.Zero).y > face.localToRoot(Offset(0f, face.size.height.toFloat())).y
            // The message names the press, so a failure shows which of the twelve rounds broke.
            assertEquals("press ${it + 1}", rotation == 180f, upsideDown)
            compose.onNodeWithText(text(card.Cardname).uppercase()).assertIsDisplayed()
            // A rotation of 0f picks Message, and any other rotation picks Warning.
            compose.onNodeWithText(text(if (rotation == 0f) card.Message else card.Warning)).assertIsDisplayed()
        }
        // The card is read again after the loop, so the detail is checked against the last draw.
        val card = dailyViewModel()._cardOfTheDay.value!!.first
        compose.onNode(hasClickAction() and hasContentDescription("")).performClick()
        compose.waitForIdle()
        // The detail shows the name as written, while the main screen showed it upper-cased.
        compose.onNodeWithText(text(card.Cardname)).assertIsDisplayed()
        compose.onNodeWithText(text(card.Idea)).assertIsDisplayed()
        compose.onNodeWithText(text(card.Message)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.ButtonCardDay)).assertDoesNotExist()
    }
}
