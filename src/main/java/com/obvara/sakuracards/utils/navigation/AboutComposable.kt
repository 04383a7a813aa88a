/*
 * Renders the about screen as a navigation destination, in the form of the composable content
 * lambda that Navigation Compose destinations take. The caller owns the isShowing flag and passes
 * the same MutableState in.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.obvara.sakuracards.ui.about.AboutView

@OptIn(ExperimentalAnimationApi::class)
class AboutComposable (private val isShowing: MutableState<Boolean>) :
    @Composable (@JvmSuppressWildcards AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        AboutView()
        // This write runs on every composition of the destination, after AboutView is emitted, so
        // the shared flag reads false whenever this screen is shown.
        isShowing.value = false
    }

}
