package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

/**
 * Pops the top entry and ignores whether anything was actually popped.
 */
internal val PopBackStackAction4: (NavHostController) -> Unit = { navController: NavHostController -> navController.popBackStack() }
