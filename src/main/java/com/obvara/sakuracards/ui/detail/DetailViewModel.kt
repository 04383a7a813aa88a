/*
 * Looks up a card in the static card list by its name resource id. As a side effect, it updates an
 * observable color to match that card's jurisdiction, so the screen can recolor as it reads the
 * returned card.
 */
package com.obvara.sakuracards.ui.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.obvara.sakuracards.R
import com.obvara.sakuracards.data.CardData
import com.obvara.sakuracards.repository.SakuraRepository
import com.obvara.sakuracards.utils.theme.Darkness
import com.obvara.sakuracards.utils.theme.Earth
import com.obvara.sakuracards.utils.theme.Fire
import com.obvara.sakuracards.utils.theme.Light
import com.obvara.sakuracards.utils.theme.MainColor
import com.obvara.sakuracards.utils.theme.Water
import com.obvara.sakuracards.utils.theme.Wind

class DetailViewModel(repository: SakuraRepository) :

    ViewModel() {

    val listOfCards = CardData.cards()

    /**
     * Starts as MainColor and only getCard writes it. Composables reading it recompose when it
     * changes.
     */
    val jurisColor = mutableStateOf(MainColor)

    /**
     * first throws NoSuchElementException when no card's Cardname equals cardNameId, so callers must
     * pass an existing id.
     */
    fun getCard(cardNameId: Int) = listOfCards.first {
        it.Cardname == cardNameId
    }.also{
        // There is no else branch, so a jurisdiction outside these six keeps the previous color:
        // MainColor, or the last matched card's color.
        when (it.Jurisdiction) {
            R.string.Juris_Darkness -> jurisColor.value = Darkness
            R.string.Juris_Earth -> jurisColor.value = Earth
            R.string.Juris_Fire -> jurisColor.value = Fire
            R.string.Juris_Light -> jurisColor.value = Light
            R.string.Juris_Water -> jurisColor.value = Water
            R.string.Juris_Wind -> jurisColor.value = Wind
        }
    }

}
