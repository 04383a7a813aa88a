package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController

/**
 * The tapped id goes in as favoriteId. The model is the literal text "null", not a null reference.
 */
internal class NavigateToRead(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(
            Route.Read.createNavRoute(
                model = "null",
                favoriteId = id
            )
        )
    }
}
