package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

/**
 * Callable with no arguments, so it can be passed directly as a click handler. Each call pushes
 * Route.FastRead.route onto navController's back stack, so repeated calls stack copies.
 */
internal class NavigateToFastRead(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    navController.navigate(Route.FastRead.route)
  }
}
