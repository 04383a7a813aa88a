package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

/**
 * The tapped id goes in as favor. The type is the literal text "null", not a null reference.
 */
internal class NavigateToRead(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(
            Route.Read.createNavRoute(
                idMl = "null",
                favor = id
            )
        )
    }
}
