/*
 * Callback that takes a Route and navigates the held controller to its route string.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

class NavigateToRouteAction(
    private val navController: NavHostController
) : (Route) -> Unit {
    override fun invoke(route: Route) {
        navController.navigate(route.route)
    }
}
