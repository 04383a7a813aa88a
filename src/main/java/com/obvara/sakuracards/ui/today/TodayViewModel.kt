/*
 * Holds the state of a three-card draw for a Compose screen. Construction draws three card and
 * orientation pairs, gives each one a jurisdiction colour and starts loading the ads flag. Each
 * showButton call copies the drawn pairs into cardArray and moves one pair's icon, rotation and
 * name into observable state. After three calls, readyToRead turns true.
 */
package com.obvara.sakuracards.ui.today

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvara.sakuracards.R
import com.obvara.sakuracards.data.CardData
import com.obvara.sakuracards.models.Card
import com.obvara.sakuracards.preferences.PreferencesManager
import com.obvara.sakuracards.utils.theme.Darkness
import com.obvara.sakuracards.utils.theme.Earth
import com.obvara.sakuracards.utils.theme.Fire
import com.obvara.sakuracards.utils.theme.Light
import com.obvara.sakuracards.utils.theme.MainColor
import com.obvara.sakuracards.utils.theme.Water
import com.obvara.sakuracards.utils.theme.Wind
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class TodayViewModel(val preferencesManager: PreferencesManager): ViewModel() {
    /**
     * This counts showButton calls, not distinct cards. It is never reset, so it can pass 3 while
     * readyToRead stays true.
     */
    var cardCount = 0
    var readyToRead = mutableStateOf(false)
    /**
     * Each icon stays on the card drawable until showButton reveals that slot.
     */
    var card1Icon = mutableStateOf(R.drawable.card)
    var card2Icon = mutableStateOf(R.drawable.card)
    var card3Icon = mutableStateOf(R.drawable.card)
    /**
     * Once revealed, each rotation is 0f or 180f.
     */
    var card1Rotation = mutableStateOf(0f)
    var card2Rotation = mutableStateOf(0f)
    var card3Rotation = mutableStateOf(0f)
    /**
     * This is the string resource id of the most recently revealed card's name, and it is 0 until
     * the first reveal.
     */
    var cardName = mutableStateOf(0)
    /**
     * It is empty until the first showButton call, then holds a copy of cardSet in the set's
     * iteration order.
     */
    var cardArray : MutableList<Pair<Card, Float>> = ArrayList()
    var questions : MutableList<Int> = mutableListOf(R.string.thinkingquestion,R.string.feelingquestion,R.string.doingquestion)
    val jurisColor = mutableListOf<Color>()


        /**
         * Pairs are compared by card and orientation, so one card can be held twice if it is drawn
         * once each way.
         */
        val cardSet = HashSet<Pair<Card, Float>>()
        val cardList = CardData.cards()
        /**
         * Only init's coroutine writes this, and observers read it through showAds.
         */
        val _showAds = MutableLiveData<Boolean>()
        val showAds: LiveData<Boolean> = _showAds
        init {
            // Draw random cards with a random orientation until three distinct pairs are held
            while(cardSet.size < 3) {
                // A one-element set, so random() below gives this same card.
                val jurisDrawn = hashSetOf(cardList.random())
                // Each draw picks 0f or 180f with equal chance.
                val imageOrientation = listOf(0f,180f).random()
                cardSet.add(Pair(jurisDrawn.random(), imageOrientation))
            }
            // One colour per held pair, in the set's order, the order showButton hands to cardArray.
            cardSet.forEach { when (it.first.Jurisdiction) {
                    // Jurisdiction holds a string resource id that is matched against the six
                    // jurisdiction strings, and any other id gets MainColor.
                    R.string.Juris_Darkness -> jurisColor.add(Darkness)
                    R.string.Juris_Earth -> jurisColor.add(Earth)
                    R.string.Juris_Fire -> jurisColor.add(Fire)
                    R.string.Juris_Light -> jurisColor.add(Light)
                    R.string.Juris_Water -> jurisColor.add(Water)
                    R.string.Juris_Wind -> jurisColor.add(Wind)
                    else-> jurisColor.add(MainColor)

                }
            }
            // first() suspends until adsShow emits, then takes that single value, and postValue
            // hands it to observers on the main thread.
            viewModelScope.launch {
            _showAds.postValue(preferencesManager.adsShow.first())
        }
    }


    /**
     * Reveals card cardNumber, 1 to 3; other values only advance the count. readyToRead turns true on the
     * third call, whichever cards were tapped.
     */
    fun showButton(cardNumber: Int){
        cardCount += 1
        // The check uses exact equality, so only the third call sets it.
        if(cardCount == 3) readyToRead.value = true
        // A new list is built on each call, so cardArray is replaced rather than mutated and holds
        // the same three pairs after any call.
        val cardTemp: MutableList<Pair<Card, Float>> = mutableStateListOf()
        cardTemp.addAll(cardSet)
        cardArray = cardTemp
        // Slot n reads index n-1, so cardNumber 2 shows cardTemp[1], and any other number reveals
        // nothing.
        when(cardNumber){
            1-> {
                card1Icon.value = cardTemp[0].first.Icon
                card1Rotation.value = cardArray[0].second
                cardName.value = cardArray[0].first.Cardname
            }
            2-> {
                card2Icon.value = cardTemp[1].first.Icon
                card2Rotation.value = cardArray[1].second
                cardName.value = cardArray[1].first.Cardname
            }
            3-> {
                card3Icon.value = cardTemp[2].first.Icon
                card3Rotation.value = cardArray[2].second
                cardName.value = cardArray[2].first.Cardname
            }
        }


    }
}
