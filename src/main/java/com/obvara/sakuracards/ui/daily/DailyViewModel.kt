/*
 * Holds the daily card screen's state. The prompt message is set at once during construction, and
 * the ads flag is filled in later by a coroutine. The rotation and flip flags live in Compose
 * state so the UI recomposes on change.
 */
package com.obvara.sakuracards.ui.daily

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvara.sakuracards.R
import com.obvara.sakuracards.data.CardData
import com.obvara.sakuracards.models.Card
import com.obvara.sakuracards.preferences.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlin.coroutines.CoroutineContext

class DailyViewModel(
    private val preferencesManager: PreferencesManager
) : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
    val _message = MutableLiveData<Int>()
    val _cardOfTheDay = MutableLiveData<Pair<Card, Float>>()
    val cardList = CardData.cards()
    val _showAds = MutableLiveData<Boolean>()
    val isRotated = mutableStateOf(false)
    val isFlipped = mutableStateOf(false)

    init {
        // setValue is used here, which LiveData only allows on the main thread, so the view model
        // must be created there.
        _message.value = R.string.MessageCardDay
        // Read the ads preference once
        viewModelScope.launch {
            // first() suspends until the preference flow emits once and then stops collecting.
            // postValue hands the result to observers on the main thread.
            _showAds.postValue(preferencesManager.adsShow.first())
        }
    }

}
