/*
 * Shows the reading screen for a back-stack entry by handing the shared ReadingsViewModel and the
 * entry's "model" and "id" arguments to ReadView, then sets the shared isShowing flag to false on
 * each composition.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

import com.obvara.sakuracards.ui.reads.ReadView
import com.obvara.sakuracards.ui.reads.ReadingsViewModel

class RootNavigationReadContent(
    private val readingsViewModel: ReadingsViewModel,
    private val isShowing: MutableState<Boolean>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke(entry: NavBackStackEntry) {
        // An absent id becomes 0, and "7" becomes 7.
        ReadView(
            viewModel = readingsViewModel,
            model = entry.arguments?.getString("model").toString(),
            id = entry.arguments?.getString("id")?.toInt() ?: 0
        )
        isShowing.value = false

    }
}
