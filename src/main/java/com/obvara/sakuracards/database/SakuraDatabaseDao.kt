package com.obvara.sakuracards.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvara.sakuracards.models.FavoriteEntity

@Dao
interface SakuraDatabaseDao {
    //INSERT SAVED FAVORITE AND THEN DISPLAY ALL AVAILABLE FAVORITES

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(favorite: FavoriteEntity)

    @Query("SELECT * FROM Favorite ORDER BY favoriteId DESC")
    fun getAllData(): LiveData<List<FavoriteEntity>>

    /**
     * This blocks on the calling thread. It returns null when no row has this key.
     */
    @Query("SELECT * FROM Favorite WHERE favoriteId = :key")
    fun getItem(key: Int): FavoriteEntity?

    @Query("DELETE FROM Favorite WHERE favoriteId = :key")
    fun delete(key: Int)
}

//insert is a suspend function, so it has to be called from a coroutine
