package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

/**
 * Pops the top entry; popBackStack's boolean result is discarded here.
 */
internal val PopBackStackAction5: (NavHostController) -> Unit = { navController: NavHostController -> navController.popBackStack() }
