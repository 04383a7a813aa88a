package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

/**
 * Functional type for a navigation click action.
 */
class TodayReadNavigateAction (private val navController: NavHostController) : () -> Unit {

    /**
     * Pushes the TodayRead route on each click, so repeated clicks add entries.
     */
    override operator fun invoke() {
        navController.navigate(Route.TodayRead.route)
    }
}
