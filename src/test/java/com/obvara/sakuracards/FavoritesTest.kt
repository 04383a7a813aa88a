/*
 * Seeds the repository with three favourites, one per reading type, each holding as many cards as
 * that type lists. It then drives MainActivity to the favourites screen. There it checks that
 * every row shows, that the fast chip hides the other two rows and a second tap brings them back,
 * and that a left swipe removes the lunar row from storage. It also checks that tapping the solar
 * row opens its reading. Finally, from the reading it goes back and starts each reading type from
 * the buttons. Rows are found by their date text, so each seeded date must be distinct.
 */
package com.obvara.sakuracards

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.obvara.sakuracards.data.CardData
import com.obvara.sakuracards.models.FavoriteEntity
import com.obvara.sakuracards.models.ReadModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The saved readings, filtered by type, swiped away, reopened, and new readings started from the buttons. */
@RunWith(AndroidJUnit4::class)
class FavoritesTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * Waiting for idle after the click lets navigation and recomposition settle before the next
     * lookup.
     */
    private fun click(id: Int) {
        compose.onNodeWithText(text(id)).performClick()
        compose.waitForIdle()
    }

    @Test
    fun listFilterDeleteReopenAndStartNewReadings() {
        val repository = AppRig.component.provideSakuraMainRepositoryProvider.get()
        val cards = CardData.cards()
        // The counts are the cards each type lists: solar 5, fast 4, lunar 6.
        val types = listOf("SolarReading" to 5, "FastReading" to 4, "LunarReading" to 6)
        // Each type gets its own date text, so its row can be found by that text alone.
        val dates = types.indices.map { "2026-01-0${it + 1}" }
        runBlocking {
            types.forEachIndexed { i, (type, count) ->
                val json = Gson().toJson(cards.take(count).map { ReadModel(type, it.id, 0f) })
                // Ids run 1 to 3 in type order, so the lunar row has id 3, which is checked after
                // the swipe.
                repository.insertItem(FavoriteEntity(i + 1, type, dates[i], "", json))
            }
        }
        compose.onNodeWithContentDescription("Menu Icon").performClick()
        click(R.string.menu_name_5)
        dates.forEach { compose.onNodeWithText(it).assertIsDisplayed() }

        click(R.string.chip_2)
        compose.onNodeWithText(dates[1]).assertIsDisplayed()
        compose.onAllNodesWithText(dates[0]).assertCountEquals(0)
        compose.onAllNodesWithText(dates[2]).assertCountEquals(0)
        click(R.string.chip_2)
        dates.forEach { compose.onNodeWithText(it).assertIsDisplayed() }

        compose.onNodeWithText(dates[2]).performTouchInput { swipeLeft() }
        // The delete settles asynchronously, so the test waits up to five seconds for the row to
        // leave the tree before querying storage.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(dates[2]).fetchSemanticsNodes().isEmpty() }
        assertNull(runBlocking { repository.getItem(3) })

        compose.onNodeWithText(dates[0]).performClick()
        compose.waitForIdle()
        // SunBody1 is the first solar position label, and cards[0] was stored upright, so its
        // Message must show.
        compose.onNodeWithText(text(R.string.SunBody1)).assertIsDisplayed()
        compose.onNodeWithText(text(cards[0].Message)).assertIsDisplayed()

        for ((index, heading) in listOf(R.string.SunHeading, R.string.FastHeading, R.string.MoonHeading).withIndex()) {
            compose.onNodeWithContentDescription("Back Icon").performClick()
            compose.waitForIdle()
            // Buttons are matched as clickable nodes with an empty content description, and the
            // collection is looked up again on each use. Index 3 opens the type choice, and after
            // that click, indices 0 to 2 pick the types in the order of the headings list.
            val buttons = compose.onAllNodes(hasClickAction() and hasContentDescriptionExactly(""))
            buttons[3].performClick()
            compose.waitForIdle()
            buttons[index].performClick()
            compose.waitForIdle()
            // The chooseType text being gone means the choice screen has closed.
            compose.onAllNodesWithText(text(R.string.chooseType)).assertCountEquals(0)
            // onFirst is used because the heading text can match more than one node.
            compose.onAllNodesWithText(text(heading)).onFirst().assertIsDisplayed()
        }
    }
}
