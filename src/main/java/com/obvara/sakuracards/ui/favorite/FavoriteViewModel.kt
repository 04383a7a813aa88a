/*
 * Holds the state of the favorites screen: the repository's live list of saved favorites, whether
 * ads are shown, and three chip flags. setChipStatus keeps at most one of the flags true.
 * Deletions run on the view model's own IO scope. The ads flag is read once from preferences when
 * the view model is created.
 */
package com.obvara.sakuracards.ui.favorite

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvara.sakuracards.models.FavoriteEntity
import com.obvara.sakuracards.preferences.PreferencesManager
import com.obvara.sakuracards.repository.SakuraRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class FavoriteViewModel @Inject constructor(
    val sakuraRepository: SakuraRepository,
    preferencesManager: PreferencesManager
) : ViewModel(), CoroutineScope {

    /**
     * Scope used by deleteFavorite's launch. SupervisorJob keeps one failed delete from cancelling
     * the scope for later ones, and Dispatchers.IO keeps repository work off the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * Compose state read by the screen and changed through setChipStatus, which keeps at most one
     * of these three flags true.
     */
    val isSolarSelected = mutableStateOf(false)
    val isFastSelected = mutableStateOf(false)
    val isLunarSelected = mutableStateOf(false)

    var allFavorites: LiveData<List<FavoriteEntity>> = sakuraRepository.allFavorites

    private val _showAds = MutableLiveData<Boolean>()
    val showAds: LiveData<Boolean> = _showAds

    init {
        // Only the first value of adsShow is taken, so later preference changes do not update
        // showAds while this view model lives.
        viewModelScope.launch {
            _showAds.postValue(preferencesManager.adsShow.first())
        }
    }

    fun deleteFavorite(id: Int) {
        launch {
            sakuraRepository.deleteItem(id)
        }
    }

    /**
     * Positions 1, 2 and 3 toggle the solar, fast and lunar chip and clear the other two; any
     * other position clears all three. Example: if fast is selected, position 2 leaves all three
     * false, while position 1 leaves only solar true.
     */
    fun setChipStatus(position: Int) {
        when (position) {
            1 -> {
                isSolarSelected.value = !isSolarSelected.value
                isFastSelected.value = false
                isLunarSelected.value = false
            }
            2 -> {
                isSolarSelected.value = false
                isFastSelected.value = !isFastSelected.value
                isLunarSelected.value = false
            }
            3 -> {
                isSolarSelected.value = false
                isFastSelected.value = false
                isLunarSelected.value = !isLunarSelected.value
            }
            else -> {
                isSolarSelected.value = false
                isFastSelected.value = false
                isLunarSelected.value = false
            }
        }
    }

}
