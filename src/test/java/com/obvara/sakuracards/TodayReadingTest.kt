/*
 * Opens today's reading from the side menu and reads the drawn cardSet from the activity's
 * TodayViewModel. It taps each of the three face-down cards, expecting that card's name to show in
 * upper case. It then presses Read and visits the thinking, feeling and doing pages in order, each
 * showing its question plus the matching card's name and its Message or Warning. The second test
 * builds twenty TodayViewModels and checks that jurisColor gives, index by index, the colour a
 * DetailViewModel gives for each drawn card's name.
 */
package com.obvara.sakuracards

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obvara.sakuracards.ui.detail.DetailViewModel
import com.obvara.sakuracards.ui.today.TodayViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Today's reading, three face-down cards revealed one by one, then their thinking/feeling/doing pages. */
@RunWith(AndroidJUnit4::class)
class TodayReadingTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Resolves a string resource through the running activity.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun eachTapRevealsACardAndReadOpensTheirPages() {
        compose.onNodeWithContentDescription("Menu Icon").performClick()
        compose.onNodeWithText(text(R.string.menu_name_2)).performClick()
        compose.waitForIdle()
        // The activity's own TodayViewModel holds the cards the screen shows.
        val drawn = ViewModelProvider(compose.activity)[TodayViewModel::class.java].cardSet.toList()
        // The face-down cards are the clickable nodes with an empty content description, and there
        // must be exactly three.
        val faces = compose.onAllNodes(hasContentDescription("") and hasClickAction()).assertCountEquals(3)
        drawn.forEachIndexed { i, (card, _) ->
            faces[i].performClick()
            compose.onNodeWithText(text(card.Cardname).uppercase()).assertIsDisplayed()
        }

        compose.onNodeWithText(text(R.string.Read)).performClick()
        val pages = listOf(R.string.thinking to R.string.thinkingquestion, R.string.feeling to R.string.feelingquestion,
            R.string.doing to R.string.doingquestion)
        // zip pairs the first card with thinking, the second with feeling and the third with
        // doing.
        drawn.zip(pages).forEach { (held, page) ->
            val (card, rotation) = held
            // Page tabs show their label in upper case.
            compose.onNodeWithText(text(page.first).uppercase()).performClick()
            compose.waitForIdle()
            compose.onNodeWithText(text(page.second)).assertIsDisplayed()
            compose.onNodeWithText(text(card.Cardname).uppercase()).assertIsDisplayed()
            // Rotation 0f shows Message; any other rotation shows Warning.
            compose.onNodeWithText(text(if (rotation == 0f) card.Message else card.Warning)).assertIsDisplayed()
        }
    }

    @Test
    fun eachDrawnCardHasItsJurisdictionColourAtItsIndex() {
        val repository = AppRig.component.provideSakuraMainRepositoryProvider.get()
        // Each of the twenty fresh view models has its own cardSet, and each is checked on its
        // own.
        repeat(20) {
            val today = TodayViewModel(AppRig.component.preferenceClassProvider.get())
            val expected = today.cardSet.map { (card, _) ->
                DetailViewModel(repository).apply { getCard(card.Cardname) }.jurisColor.value
            }
            assertEquals(expected, today.jurisColor)
        }
    }
}
