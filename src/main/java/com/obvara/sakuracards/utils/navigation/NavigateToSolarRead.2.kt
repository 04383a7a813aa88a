package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

/**
 * Each call pushes Route.SolarRead.route onto navController's back stack, so repeated calls stack
 * copies.
 */
internal class NavigateToSolarRead(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = Route.SolarRead.route)
    }
}
