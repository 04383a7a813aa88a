/*
 * Renders the today screen as a navigation destination. The view model and nav controller come
 * from the caller and are passed down. The view receives a click action that navigates to
 * Route.TodayRead.route through that same controller.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obvara.sakuracards.ui.today.TodayReadView
import com.obvara.sakuracards.ui.today.TodayViewModel

@OptIn(ExperimentalAnimationApi::class)
class TodayReadComposable (
    private val todayViewModel: TodayViewModel,
    private val isShowing: MutableState<Boolean>,
    private val navController: NavHostController
) :
    @Composable (@JvmSuppressWildcards AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // A new TodayReadNavigateAction is built on each composition. It holds only the
        // controller, so every instance navigates the same way.
        TodayReadView(
            TodayReadNavigateAction(navController = navController),
            viewModel = todayViewModel
        )
        // Set after the view is emitted and repeated on each recomposition, so the shared flag
        // reads false while this screen shows.
        isShowing.value = false
    }

}
