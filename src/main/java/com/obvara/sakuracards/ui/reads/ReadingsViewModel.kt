/*
 * Draws distinct random cards, each paired with an angle of 0 or 180, publishes them through
 * listOfCards and updates the Compose states the screen reads: a button label resource and
 * staggered opacities. createModel turns the drawn cards into ReadModel entries for a model class
 * name, and encodeJsonModel serializes them with Gson, so setCardList must have delivered a value
 * first. listOfReadItems is internal and shared with the package's extension functions. The ad
 * setting is read once at creation.
 */
package com.obvara.sakuracards.ui.reads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obvara.sakuracards.R
import com.obvara.sakuracards.data.CardData
import com.obvara.sakuracards.models.Card
import com.obvara.sakuracards.models.ReadModel
import com.obvara.sakuracards.preferences.PreferencesManager
import com.obvara.sakuracards.repository.SakuraRepository
import com.google.gson.Gson

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds the state and logic of the readings screen.
 * @param repository
 * gives access to the stored favorite readings.
 *
 * @param preferencesManager
 * gives the application settings, such as whether ads are shown.
 *
 * */
class ReadingsViewModel(
    internal val repository: SakuraRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /* widget values*/
    /* regulators of alpha values*/
    var opacity1 = mutableStateOf(1f)
        private set
    var opacity2 = mutableStateOf(1f)
        private set
    var opacity3 = mutableStateOf(1f)
        private set
    var opacity4 = mutableStateOf(1f)
        private set
    var opacity5 = mutableStateOf(1f)
        private set
    var opacity6 = mutableStateOf(1f)
        private set

    /* initial states*/
    private val _listOfCards = MutableLiveData<Array<Pair<Card, Float>>>()
    /**
     * Replaced by createModel with a fresh list; loadReadings appends to whatever list is current.
     */
    internal var listOfReadItems = mutableListOf<ReadModel>()

    /**
     * Holds a string resource id, starting at RollCards and switched to Read once cards are drawn.
     */
    var buttonName = mutableStateOf(R.string.RollCards)
        private set


    /* CardData*/
    private val cardList = CardData.cards()
    private val cardSet: HashSet<Pair<Card, Float>> = hashSetOf()
    private val nonRepeatedCardSet: HashSet<Card> = hashSetOf()

    /* consts*/
    val fastModelMessages = listOf(
        R.string.FastBody1,
        R.string.FastBody2,
        R.string.FastBody3,
        R.string.FastBody4
    )
    val lunarModelMessages = listOf(
        R.string.MoonBody1,
        R.string.MoonBody2,
        R.string.MoonBody3,
        R.string.MoonBody4,
        R.string.MoonBody5,
        R.string.MoonBody6
    )
    val solarModelMessages = listOf(
        R.string.SunBody1,
        R.string.SunBody2,
        R.string.SunBody3,
        R.string.SunBody4,
        R.string.SunBody5
    )

    /* ads*/
    private val _showAds = MutableLiveData<Boolean>()
    val showAds: LiveData<Boolean> = _showAds

    /**
     * Only the first emitted value of adsShow is taken, so later changes to the preference do not
     * reach showAds.
     */
    init {
        //loads the current ads user preference
        viewModelScope.launch {
            _showAds.postValue(
                preferencesManager.adsShow.first()
            )
        }
    }

    /**
     * Requires listOfCards to hold a value, otherwise the !! calls throw; a value posted by
     * setCardList may not be readable yet in the same call.
     */
    fun createModel(modelClassName: String) {
        listOfReadItems = mutableListOf()
        val list = mutableListOf<ReadModel>()
        var i =0
        // The inner forEach advances i once per card, so the outer loop makes a single pass: with
        // 3 cards i goes 0, 1, 2, adding one ReadModel per card in array order, and stops at 3.
        while (i < _listOfCards.value!!.size){
            _listOfCards.value!!.forEach {
               list.add(
                   ReadModel(
                        modelClassName,
                       _listOfCards.value!![i].first.id  ,
                       _listOfCards.value!![i].second
                   )
               )
                i++
            }

        }
        listOfReadItems.addAll(list)
    }
    fun encodeJsonModel(): String {
       return Gson().toJson(listOfReadItems)
    }

    /**
     * Throws NoSuchElementException if no card in cardList has this id.
     */
    fun getCard(id: Int): Card {

        return cardList.first {
            it.id == id
        }
    }

    val listOfCards: LiveData<Array<Pair<Card, Float>>>
        get() = _listOfCards

    fun setCardList(requestedCards: Int) {
        cardSet.clear()
        nonRepeatedCardSet.clear()
        // Drawing repeats until enough distinct cards collect; a requestedCards above the number
        // of distinct cards never ends, and 0 yields an empty array.
        while (nonRepeatedCardSet.size < requestedCards) {
            nonRepeatedCardSet.add(cardList.random())
        }

        nonRepeatedCardSet.forEach { card ->
            val randomAngle = listOf(0f, 180f).random()
            cardSet.add(Pair(card, randomAngle))
        }

        // The array order follows the HashSet, not the draw order.
        _listOfCards.postValue(cardSet.toTypedArray())

        buttonName.value=R.string.Read
    }

    /**
     * opacity1 stays unchanged; the other five drop to 0 and return to 1 one at a time, 900 ms
     * apart, the last at 4500 ms.
     */
    fun setOpacity() {
        opacity2.value = 0f
        opacity3.value = 0f
        opacity4.value = 0f
        opacity5.value = 0f
        opacity6.value = 0f
        viewModelScope.launch {
            delay(900)
            opacity2.value = 1f
            delay(900)
            opacity3.value = 1f
            delay(900)
            opacity4.value = 1f
            delay(900)
            opacity5.value = 1f
            delay(900)
            opacity6.value = 1f
        }
    }


}
