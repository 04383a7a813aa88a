package com.obvara.sakuracards.utils.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/** Navigation action: remember chosen type and navigate to reading route. */
internal class OpenLunarReading(
    private val saveType: MutableState<String>,
    private val navController: NavHostController
): (String) -> Unit {
    /**
     * This works like OpenFastReading but records LunarReading. The type is stored before
     * navigate, and the second route argument is always 0.
     */
    override operator fun invoke(jsonModel: String) {
        saveType.value = "LunarReading"
        navController.navigate(Route.Read.createNavRoute(jsonModel, 0))
    }
}
