/*
 * Renders the lunar reading screen as a navigation destination, routing its navigate callback
 * through OpenLunarReading and clearing the isShowing flag.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.obvara.sakuracards.ui.reads.lunar.LunarView

/**
 * The MutableState values are held by reference, so writes here are seen by whoever owns them.
 */
class RootNavigationLunarContent(
    private val isShowing: MutableState<Boolean>,
    private val saveType: MutableState<String>,
    private val navController: NavHostController
) {
    /**
     * Operator extension lets callers inside an AnimatedVisibilityScope invoke the instance
     * directly with a back stack entry.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke(entry: NavBackStackEntry) {
        // The chosen read type goes to OpenLunarReading with the shared saveType and
        // navController.
        LunarView(
            onClickNavigate = OpenLunarReading(
                saveType = saveType,
                navController = navController,
            )
        )
        // Runs on every composition, keeping isShowing false while this screen shows.
        isShowing.value = false

    }
}
