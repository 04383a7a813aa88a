/*
 * Renders the preferences screen as a navigation destination. It hands the shared theme state to
 * PreferencesView, so changes made there are seen by the caller that owns it.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.obvara.sakuracards.ui.preferences.PreferencesView

@OptIn(ExperimentalAnimationApi::class)
class PreferencesComposable (
    private val theme: MutableState<String>,
    private val isShowing: MutableState<Boolean>
):  @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        PreferencesView(theme = theme)
        // Runs on every composition of this destination, so the caller's isShowing flag stays
        // false while preferences are on screen.
        isShowing.value = false
    }

}
