/*
 * Reads each preference flow once on a fresh store to check its default. It then inserts two
 * favourites through the DAO while an observer watches getAllData, checking newest-first order,
 * that a clashing id throws, that getItem returns a row with its assigned id, and that deleting
 * row 1 leaves only row 2 listed.
 */
package com.obvara.sakuracards

import android.database.sqlite.SQLiteConstraintException
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obvara.sakuracards.models.FavoriteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

/** The stores the jobs rest on: PreferencesManager's defaults and the favourites DAO, both as the Hilt component builds them. */
@RunWith(AndroidJUnit4::class)
class StorageRulesTest {
    @Test
    fun freshPreferencesGiveTheirDefaults() {
        val preferences = AppRig.component.preferenceClassProvider.get()
        runBlocking {
            assertEquals(true, preferences.onBoarding.first())
            assertEquals(0, preferences.reviewCount.first())
            assertEquals(true, preferences.adsShow.first())
            assertEquals("Light", preferences.themePreference.first())
        }
    }

    @Test
    fun daoInsertsListsNewestFirstGetsAndDeletes() {
        val dao = AppRig.component.provideSakuraMainDatabaseDaoProvider.get()
        var listed: List<Int>? = null
        // observeForever needs no lifecycle owner; listed holds the latest ids and is polled by
        // AppRig.waitUntil.
        dao.getAllData().observeForever { list -> listed = list.map { it.favoriteId } }
        val solar = FavoriteEntity(0, "Solar", "2026-12-18", "Morning", "{\"cards\":[1,2,3,4,5]}")
        runBlocking {
            // Both rows pass id 0, so the store assigns 1 and then 2.
            dao.insert(solar)
            dao.insert(FavoriteEntity(0, "Fast", "2026-12-18", "Noon", "{\"cards\":[6,7,8,9]}"))
        }
        // Newest first means row 2 is listed before row 1.
        AppRig.waitUntil("both rows listed") { listed == listOf(2, 1) }
        assertThrows(SQLiteConstraintException::class.java) {
            // Copying solar with id 2 clashes with the second row's key, so the insert must throw
            // SQLiteConstraintException.
            runBlocking { dao.insert(solar.copy(favoriteId = 2)) }
        }
        runBlocking(Dispatchers.IO) {
            // The row read back equals the inserted one, with only the assigned id filled in.
            assertEquals(solar.copy(favoriteId = 1), dao.getItem(1))
            dao.delete(1)
            assertNull(dao.getItem(1))
        }
        AppRig.waitUntil("the deleted row gone from the list") { listed == listOf(2) }
    }
}
