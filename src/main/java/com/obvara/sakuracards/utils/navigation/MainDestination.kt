/*
 * Shows MainView as a navigation destination, passing the isShowing and actionOpacity state
 * holders through unchanged so MainView can read and write them, plus an OpenDetail callback built
 * from the held controller that navigates to a detail route by id.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.obvara.sakuracards.MainView

/** Composable destination: MainView wired to detail navigation. */
internal class MainDestination(
    private val isShowing: MutableState<Boolean>,
    private val actionOpacity: MutableState<Float>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        MainView(
            isShowing,
            actionOpacity,
            OpenDetail(navController = navController)
        )
    }
}
