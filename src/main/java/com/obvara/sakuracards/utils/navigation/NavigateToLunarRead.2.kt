package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

/**
 * Each call pushes Route.LunarRead.route onto navController's back stack, so repeated calls stack
 * copies.
 */
internal class NavigateToLunarRead(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = Route.LunarRead.route)
    }
}
