/*
 * Stores the current readings as a favorite and confirms with a toast; the entity is built
 * synchronously, then inserted in the view model's coroutine scope.
 */
package com.obvara.sakuracards.utils.navigation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.obvara.sakuracards.R
import com.obvara.sakuracards.models.FavoriteEntity
import com.obvara.sakuracards.ui.reads.ReadingsViewModel
import com.obvara.sakuracards.ui.reads.insertFavorite
import com.google.gson.Gson
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * saveType and the Gson JSON of listOfReadItems are captured at call time, and the toast shows
 * right after the launch rather than after the insert finishes.
 */
internal val FavoriteSaveAction: (model: ReadingsViewModel, saveType: MutableState<String>, context: Context) -> Unit =
    { model: ReadingsViewModel, saveType: MutableState<String>, context: Context ->
        val favoriteItem = FavoriteEntity(
            0,
            saveType.value,
            LocalDate.now().toString(),
            "",
            Gson().toJson(model.listOfReadItems)
        )
        model.viewModelScope.launch { model.insertFavorite(favoriteItem) }
        Toast.makeText(context, context.getString(R.string.favAdded), Toast.LENGTH_SHORT).show()
    }
