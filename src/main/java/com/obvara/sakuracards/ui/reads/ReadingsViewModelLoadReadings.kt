package com.obvara.sakuracards.ui.reads

import com.obvara.sakuracards.models.ReadModel
import com.google.gson.Gson

import kotlinx.coroutines.runBlocking

/**
 * Blocks the calling thread until the repository returns. Loaded items are added to any already in
 * listOfReadItems.
 */
fun ReadingsViewModel.loadReadings(favoriteId: Int, gson: Gson) {
    runBlocking {
        /*Model definitionType for deserialization*/
        val type = ReadModelListTypeToken().type

        /* Get Item from data base*/

        val favorite = repository.getItem(favoriteId)

        /* Process data from json*/
        val retrievedFavoriteItem: ArrayList<ReadModel> = gson.fromJson(favorite?.jsonData ?: "[]",type)
        listOfReadItems.addAll(retrievedFavoriteItem)
    }


}
