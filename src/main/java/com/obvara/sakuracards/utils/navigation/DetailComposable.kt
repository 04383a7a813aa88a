/*
 * Renders the detail screen as a navigation destination, reading the card id from the back stack
 * entry. It forwards the shared title state to DetailView and clears the caller's isShowing flag.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.obvara.sakuracards.ui.detail.DetailView

@OptIn(ExperimentalAnimationApi::class)
class DetailComposable (
    private val detailTitle: MutableState<Int>,
    private val isShowing: MutableState<Boolean>
):  @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        // The id argument is turned into a string and then parsed, so an argument of 5 becomes "5"
        // and then 5. A missing bundle or key gives the string "null", and toInt throws
        // NumberFormatException.
        DetailView(id = entry.arguments?.get(NavArg.Id.key).toString().toInt(), cardTitle = detailTitle)
        isShowing.value = false
    }

}
