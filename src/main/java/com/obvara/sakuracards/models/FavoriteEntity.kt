/*
 * Describes one Favorite table row; a favoriteId of 0 lets insert assign the next id, and the
 * fields map to the columns Type, Date, Name and Model.
 */
package com.obvara.sakuracards.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Favorite")
data class FavoriteEntity(@PrimaryKey(autoGenerate = true) val favoriteId: Int, @ColumnInfo(name = "Type") val type:String, @ColumnInfo(name = "Date") val date:String ,  @ColumnInfo(name = "Name") val saveName: String, @ColumnInfo(name = "Model") val jsonData: String)
//This is how the Table is created
