/*
 * Drives MainActivity from the side menu into each reading type, rolls and reads the cards, then
 * checks every item the activity's ReadingsViewModel lists. The checks are the type, distinct
 * cards, the position label and the upright or reversed text. The solar test then saves the
 * reading as a favourite and checks the stored row. It also shares the reading, unwrapping the
 * deep link from the share text to compare its jsondata with the listed items. All three tests go
 * through rollAndRead.
 */
package com.obvara.sakuracards

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obvara.sakuracards.data.CardData
import com.obvara.sakuracards.models.ReadModel
import com.obvara.sakuracards.ui.reads.ReadingsViewModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Solar, fast and lunar readings rolled and read; the solar one saved as a favourite and shared as a link. */
@RunWith(AndroidJUnit4::class)
class ReadingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Resolves a string resource through the running activity.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * The TypeToken subclass keeps the List<ReadModel> element type that Gson needs to rebuild
     * ReadModel objects.
     */
    private fun parse(json: String): List<ReadModel> = Gson().fromJson(json, object : TypeToken<List<ReadModel>>() {}.type)

    /** Side menu → Readings → [reading], two presses of the view's button, then checks each listed card; returns them. */
    private fun rollAndRead(reading: Int, button: Int, type: String, positions: List<Int>): List<ReadModel> {
        compose.onNodeWithContentDescription("Menu Icon").performClick()
        compose.onNodeWithText(text(R.string.menu_name_3)).performClick()
        compose.onNodeWithText(text(reading)).performClick()
        compose.onNodeWithText(text(button)).performClick()
        compose.waitForIdle()
        // For solar and fast readings, the label goes from RollCards to Read. For lunar,
        // startButton is pressed twice, since the second label is the button's own.
        compose.onNodeWithText(text(if (button == R.string.RollCards) R.string.Read else button)).performClick()
        compose.waitForIdle()

        // Asking ViewModelProvider with the activity returns the same instance the screen uses.
        val items = ViewModelProvider(compose.activity)[ReadingsViewModel::class.java].listOfReadItems.toList()
        // The number of distinct card ids must equal the number of positions, e.g. five for solar.
        assertEquals(positions.size, items.map { it.Card }.toSet().size)
        items.forEachIndexed { i, item ->
            assertEquals(type, item.Type)
            val card = CardData.cards().first { it.id == item.Card }
            // The list is lazy, so item i is scrolled into view before its texts are checked.
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(i)
            compose.onNodeWithText(text(positions[i])).assertIsDisplayed()
            // Rotation 0f means upright and shows Message; any other rotation shows Warning.
            compose.onNodeWithText(text(if (item.Rotation == 0f) card.Message else card.Warning)).assertIsDisplayed()
        }
        return items
    }

    @Test
    fun solarReadingIsListedSavedAsFavouriteAndSharedAsLink() {
        val items = rollAndRead(R.string.solar_pregunta, R.string.RollCards, "SolarReading", listOf(R.string.SunBody1,
            R.string.SunBody2, R.string.SunBody3, R.string.SunBody4, R.string.SunBody5))

        compose.onNodeWithContentDescription(text(R.string.favorites)).performClick()
        assertEquals(text(R.string.favAdded), ShadowToast.getTextOfLatestToast())
        val dao = AppRig.component.provideSakuraMainDatabaseDaoProvider.get()
        // Saving settles asynchronously, so row 1 is polled for up to five seconds, with queries
        // run on Dispatchers.IO.
        compose.waitUntil(5_000) { runBlocking(Dispatchers.IO) { dao.getItem(1) } != null }
        val saved = runBlocking(Dispatchers.IO) { dao.getItem(1) }!!
        // LocalDate.toString gives the ISO form, so the stored date must be today's date in that
        // form.
        assertEquals("SolarReading" to LocalDate.now().toString(), saved.type to saved.date)
        assertEquals(items, parse(saved.jsonData))

        compose.onNodeWithText(text(R.string.share_reading)).performClick()
        val sent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The share text is a link whose "link" query parameter holds the deep link; that inner
        // link's "jsondata" parameter holds the reading.
        val link = Uri.parse(Uri.parse(sent.getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("link"))
        assertEquals(items, parse(link.getQueryParameter("jsondata")!!))
    }

    @Test
    fun fastReadingListsFourCards() {
        rollAndRead(R.string.rapida_pregunta, R.string.RollCards, "FastReading",
            listOf(R.string.FastBody1, R.string.FastBody2, R.string.FastBody3, R.string.FastBody4))
    }

    @Test
    fun lunarReadingListsSixCards() {
        rollAndRead(R.string.lunar_pregunta, R.string.startButton, "LunarReading", listOf(R.string.MoonBody1,
            R.string.MoonBody2, R.string.MoonBody3, R.string.MoonBody4, R.string.MoonBody5, R.string.MoonBody6))
    }
}
