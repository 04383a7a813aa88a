/*
 * Callback that pops one entry off the held controller's back stack, ignoring the result.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

class PopBackStackAction5(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
