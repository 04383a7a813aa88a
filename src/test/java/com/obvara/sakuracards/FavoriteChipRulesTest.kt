/*
 * Feeds setChipStatus a sequence of positions and, after each one, compares the three selection
 * flags (solar, fast, lunar) with the expected triple.
 */
package com.obvara.sakuracards

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obvara.sakuracards.ui.favorite.FavoriteViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The favourites' filter chips: one chip at a time, a second tap turns it off, any other position clears all. */
@RunWith(AndroidJUnit4::class)
class FavoriteChipRulesTest {
    @Test
    fun chipsAreExclusiveAndToggleOff() {
        val component = AppRig.component
        val model = FavoriteViewModel(component.provideSakuraMainRepositoryProvider.get(), component.preferenceClassProvider.get())
        // Positions 1, 2 and 3 select solar, fast and lunar. Tapping 2 again turns fast off, and a
        // third tap turns it back on. Position 0 clears all three.
        val steps = listOf(
            1 to listOf(true, false, false),
            3 to listOf(false, false, true),
            2 to listOf(false, true, false),
            2 to listOf(false, false, false),
            2 to listOf(false, true, false),
            0 to listOf(false, false, false),
        )
        for ((position, expected) in steps) {
            model.setChipStatus(position)
            // The message names the position, so a failure shows which step broke.
            assertEquals("after chip $position", expected, listOf(model.isSolarSelected, model.isFastSelected, model.isLunarSelected).map { it.value })
        }
    }
}
