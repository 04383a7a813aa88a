/*
 * Opens the catalogue and checks the first tile and the 54th tile, scrolling the grid to reach the
 * last. It then types a mixed-case query and requires the grid to show exactly the cards whose
 * names contain it, ignoring case. Finally it opens the last match.
 */
package com.obvara.sakuracards

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obvara.sakuracards.data.CardData
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The catalogue grid of all 54 cards, the search field filtering by name, a tap opening the detail. */
@RunWith(AndroidJUnit4::class)
class CardsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun gridHoldsAllCardsSearchFiltersByNameAndATapOpensTheDetail() {
        val cards = CardData.cards()
        compose.onNodeWithContentDescription("Menu Icon").performClick()
        compose.onNodeWithText(text(R.string.menu_name_4)).performClick()
        compose.onNodeWithContentDescription(text(cards.first().Cardname)).assertIsDisplayed()
        // Index 53 is the last of the 54 cards. onNode fails unless exactly one node offers
        // scroll-to-index, so the grid must be the only one.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(53)
        compose.onNodeWithContentDescription(text(cards[53].Cardname)).assertIsDisplayed()

        compose.onNodeWithContentDescription(text(R.string.Search)).performClick()
        // The mixed-case "sH" checks case-insensitive matching, and the expected list below
        // lowercases it the same way.
        compose.onNode(hasSetTextAction()).performTextInput("sH")
        compose.waitForIdle()
        // Expected matches are computed from the resolved names, so they follow the active locale.
        val found = cards.filter { text(it.Cardname).contains("sh", ignoreCase = true) }
        // Counts the clickable nodes inside the grid, one per tile, so an extra match fails even
        // when every expected tile shows.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction())).assertCountEquals(found.size)
        found.forEach { compose.onNodeWithContentDescription(text(it.Cardname)).assertIsDisplayed() }

        // last() throws if no card name contains "sh".
        val card = found.last()
        compose.onNodeWithContentDescription(text(card.Cardname)).performClick()
        compose.waitForIdle()
        // The detail is recognised by the card's name and idea texts.
        compose.onNodeWithText(text(card.Cardname)).assertIsDisplayed()
        compose.onNodeWithText(text(card.Idea)).assertIsDisplayed()
    }
}
