package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

/**
 * Each call pushes Route.FastRead.route onto navController's back stack, so repeated calls stack
 * copies.
 */
internal class NavigateToFastRead(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = Route.FastRead.route)
    }
}
