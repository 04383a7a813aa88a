/*
 * Shows FastView as a navigation destination, handing it a callback that records the reading type
 * and navigates on, then sets the shared isShowing flag to false.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.obvara.sakuracards.ui.reads.fast.FastView

/** Composable destination: FastView, then clears isShowing. */
internal class FastReadDestination(
    private val isShowing: MutableState<Boolean>,
    private val saveType: MutableState<String>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        FastView(
            goToReading = OpenFastReading(
                saveType = saveType,
                navController = navController
            )
        )
        // Runs on every composition, after FastView is emitted, so the flag is false whenever this
        // screen is composed.
        isShowing.value = false
    }
}
