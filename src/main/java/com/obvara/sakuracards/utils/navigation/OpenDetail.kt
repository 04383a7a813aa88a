package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

/** Navigation action: go to detail screen for given id. */
internal class OpenDetail(
    private val navController: NavHostController
): (Number) -> Unit {
    override operator fun invoke(
        id: Number
    ) {
        // toInt truncates a non-integer id: 3.7 gives the route baseRoute + "/3".
        navController.navigate(Route.Detail.baseRoute + "/${id.toInt()}")
    }
}
