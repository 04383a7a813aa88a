package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

/**
 * Returns nothing; popBackStack's false result on an empty back stack is dropped.
 */
internal val PopBackStackAction3: (NavHostController) -> Unit = { navController: NavHostController -> navController.popBackStack() }
