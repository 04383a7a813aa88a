/*
 * Shows the cards screen as a navigation destination body. CardsView gets the shared search text
 * and a RootNavigationSearchNavigate built from the same state, and then isShowing is set to
 * false.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.obvara.sakuracards.ui.cards.CardsView

/**
 * searchText goes to both CardsView and the navigator, so they share one state.
 */
class RootNavigationCardsContent(
    private val searchText: MutableState<TextFieldValue>,
    private val isShowing: MutableState<Boolean>,
    private val navController: NavHostController,
    private val searchAction: MutableState<Boolean>
) {
    /**
     * As an extension on AnimatedVisibilityScope, it can only be invoked from inside such a scope.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke(entry: NavBackStackEntry) {
        CardsView(
            searchText = searchText,
            onClickNavigate = RootNavigationSearchNavigate(
                navController = navController,
                searchAction = searchAction,
                searchText = searchText
            )
        )
        // Runs on every composition, so isShowing stays false while the cards list is shown.
        isShowing.value = false

    }
}
