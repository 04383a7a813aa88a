/*
 * Room database holding only the Favorite table at schema version 1, and exposing its DAO.
 */
package com.obvara.sakuracards.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obvara.sakuracards.models.FavoriteEntity

@Database(entities = [FavoriteEntity::class], version = 1)
abstract class SakuraDatabase: RoomDatabase() {
    abstract fun sakuraMainDatabaseDao() : SakuraDatabaseDao
}
