/*
 * Stores a favorite through the repository on an IO-dispatched coroutine in the view model's
 * scope, without waiting for completion.
 */
package com.obvara.sakuracards.ui.reads

import androidx.lifecycle.viewModelScope

import com.obvara.sakuracards.models.FavoriteEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ReadingsViewModel.insertFavorite(fav: FavoriteEntity) {
    viewModelScope.launch(Dispatchers.IO) {
        repository.insertItem(fav)
    }
}
