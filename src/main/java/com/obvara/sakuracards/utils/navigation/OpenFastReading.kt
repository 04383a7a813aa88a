/*
 * Records the reading type as "FastReading" in shared state, then navigates to the read route
 * built from the given JSON string.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/** Navigation action: remember chosen type and navigate to reading route. */
internal class OpenFastReading(
    private val saveType: MutableState<String>,
    private val navController: NavHostController
): (String) -> Unit {
    override operator fun invoke(
        jsonModel: String
    ) {
        saveType.value = "FastReading"
        // The second argument is always 0.
        navController.navigate(Route.Read.createNavRoute(jsonModel, 0))
    }
}
