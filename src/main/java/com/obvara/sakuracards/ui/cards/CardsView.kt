/*
 * Shows the cards as a three-column grid and narrows it to those matching the search field. The
 * caller owns the search state, so typing there recomposes this view. Each time the grid is built,
 * the full list is read from the view model, each card's name resource is resolved through the
 * context and compared with the query, and each match is handed to CardItem with the navigation
 * callback.
 */
package com.obvara.sakuracards.ui.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel

import com.obvara.sakuracards.models.Card

import java.util.ArrayList
import java.util.Locale

@Composable
fun CardsView(
    viewModel: CardsViewModel = hiltViewModel(),
    searchText: MutableState<TextFieldValue>,
    onClickNavigate: (Int) -> Unit
) {
    // Needed to turn each card's Cardname resource id into display text for matching.
    val context = LocalContext.current

    var filteredList: List<Card>

    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
        ) {

            // An empty query skips filtering and shows every card.
            val text: String = searchText.value.annotatedString.text

            // Keep only cards whose localized name contains the search text, ignoring case
            filteredList =
                if (text.isEmpty()) {
                    // The non-null assertion throws if the live data has no value. CardsViewModel
                    // sets the list in its init block, so a value is present here.
                    viewModel._cardsLiveData.value!!
                } else {
                    val resultList: MutableList<Card> = ArrayList()
                    val list: List<Card> = viewModel._cardsLiveData.value!!

                    for (card: Card in list) {
                        // Both sides are lowercased with Locale.ROOT so matching does not depend
                        // on the device locale's casing rules. For example, the query "AR" becomes
                        // "ar" and matches a name such as "Star".
                        if (context.getString(card.Cardname).lowercase(Locale.ROOT)
                                .contains(text.lowercase(Locale.ROOT))
                        ) {
                            resultList.add(card)
                        }
                    }

                    resultList

                }

            // The index is ignored, and each match is drawn in list order.
            itemsIndexed(filteredList, itemContent = { _, item: Card ->
                CardItem(
                    item = item,
                    onClickNavigate = onClickNavigate,
                    viewModel = viewModel
                )
            })
        }
    }
}
