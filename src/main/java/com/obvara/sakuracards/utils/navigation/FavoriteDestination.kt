/*
 * Supplies the favorites screen's content, giving FavoriteView one navigation callback per read
 * route, all built on the same NavHostController, then clearing the shared isShowing flag.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.obvara.sakuracards.ui.favorite.FavoriteView

/**
 * The instance itself is the composable content lambda, so it can be passed wherever a
 * destination's content function is expected.
 */
internal class FavoriteDestination(
    private val isShowing: MutableState<Boolean>,
    private val navController: NavHostController
): @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        FavoriteView(
            onClickNavigateSolar = NavigateToSolarRead(navController = navController),
            onClickNavigateFast = NavigateToFastRead(navController = navController),
            onClickNavigateLunar = NavigateToLunarRead(navController = navController),
            onClickNavigate = NavigateToRead(navController = navController)
        )
        // Runs each time this content composes, so holders of this state see false while the
        // favorites screen is on screen.
        isShowing.value = false
    }


}
