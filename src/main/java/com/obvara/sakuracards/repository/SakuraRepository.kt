/*
 * Wraps the favorites DAO so each read or write goes through a suspend function that switches to
 * Dispatchers.IO, while the full favorites list is exposed as LiveData taken from the DAO.
 */
package com.obvara.sakuracards.repository

import androidx.lifecycle.LiveData
import com.obvara.sakuracards.database.SakuraDatabaseDao
import com.obvara.sakuracards.models.FavoriteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SakuraRepository(val sakuraMainDatabaseDao: SakuraDatabaseDao) {

    /**
     * Fetched once, when the repository is built.
     */
    val allFavorites: LiveData<List<FavoriteEntity>> = sakuraMainDatabaseDao.getAllData()

    suspend fun insertItem(item: FavoriteEntity) = withContext(Dispatchers.IO) {
        sakuraMainDatabaseDao.insert(item)
    }

    suspend fun deleteItem(key: Int) = withContext(Dispatchers.IO) {
        sakuraMainDatabaseDao.delete(key)
    }

    suspend fun getItem(key: Int) = withContext(Dispatchers.IO) {
        sakuraMainDatabaseDao.getItem(key)
    }
}
