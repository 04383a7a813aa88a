/*
 * Holds the card list and an ad-visibility flag for the cards screen. The card list is assigned at
 * construction, so readers see it at once. The flag is filled later from the first value of the
 * preferences flow, read in a coroutine.
 */
package com.obvara.sakuracards.ui.cards

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvara.sakuracards.data.CardData
import com.obvara.sakuracards.models.Card
import com.obvara.sakuracards.preferences.PreferencesManager

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class CardsViewModel @Inject constructor(
    val preferencesManager: PreferencesManager,
    application: Application,
) : AndroidViewModel(application),
    CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    val _cardsLiveData: MutableLiveData<List<Card>> = MutableLiveData()
    val _showAds: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // The value is assigned directly, so it is present as soon as the constructor returns.
        // CardsView's non-null read depends on this.
        _cardsLiveData.value = CardData.cards()
        viewModelScope.launch {
            // The preferences flow is read only once with first(), so later changes to the
            // preference do not reach _showAds.
            _showAds.postValue(preferencesManager.adsShow.first())
        }

    }
}
