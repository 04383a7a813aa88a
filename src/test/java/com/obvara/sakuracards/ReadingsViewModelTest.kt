/*
 * Exercises ReadingsViewModel directly. On one instance it draws 6 and then 4 cards, checking the
 * size, distinct ids, rotations of 0 or 180, the button label, and that the encoded model matches
 * the draw. It then stores a solar model as a favourite and loads it through loadReadings into a
 * fresh view model. It also checks that an id with no row leaves the list empty.
 */
package com.obvara.sakuracards

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obvara.sakuracards.models.FavoriteEntity
import com.obvara.sakuracards.models.ReadModel
import com.obvara.sakuracards.ui.reads.ReadingsViewModel
import com.obvara.sakuracards.ui.reads.loadReadings
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The rules of the readings: drawing distinct cards, building the model and reading it back. */
@RunWith(AndroidJUnit4::class)
class ReadingsViewModelTest {
    /**
     * A getter, so each use asks the component again.
     */
    private val repository get() = AppRig.component.provideSakuraMainRepositoryProvider.get()

    private fun viewModel() = ReadingsViewModel(repository, AppRig.component.preferenceClassProvider.get())

    @Test
    fun aDrawGivesDistinctTurnedCardsAndANewDrawReplacesTheLast() {
        val viewModel = viewModel()
        assertEquals(R.string.RollCards, viewModel.buttonName.value)
        // The second draw runs on the same instance, so a size of 4 after 6 shows the old draw was
        // replaced.
        for (count in listOf(6, 4)) {
            viewModel.setCardList(count)
            // Idling the main looper lets the draw reach listOfCards before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val drawn = viewModel.listOfCards.value!!
            assertEquals(count, drawn.size)
            assertEquals(count, drawn.map { it.first.id }.toSet().size)
            assertTrue(drawn.all { it.second == 0f || it.second == 180f })
            assertEquals(R.string.Read, viewModel.buttonName.value)

            viewModel.createModel("FastReading")
            val model: List<ReadModel> = Gson().fromJson(viewModel.encodeJsonModel(), object : TypeToken<List<ReadModel>>() {}.type)
            // Each drawn pair maps to ReadModel(type, card id, rotation), in draw order.
            assertEquals(drawn.map { ReadModel("FastReading", it.first.id, it.second) }, model)
        }
    }

    @Test
    fun aSavedModelLoadsBackAndAMissingFavouriteLoadsNothing() {
        val viewModel = viewModel()
        viewModel.setCardList(5)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.createModel("SolarReading")
        // Id 0 leaves the key to the store, so on the empty table the row gets id 1, which is
        // loaded below.
        runBlocking { repository.insertItem(FavoriteEntity(0, "SolarReading", "2026-01-01", "", viewModel.encodeJsonModel())) }

        val reader = viewModel()
        reader.loadReadings(1, Gson())
        // The loaded items must equal those the writing view model built.
        assertEquals(viewModel.listOfReadItems, reader.listOfReadItems)
        val empty = viewModel()
        // No row has id 2.
        empty.loadReadings(2, Gson())
        assertTrue(empty.listOfReadItems.isEmpty())
    }
}
