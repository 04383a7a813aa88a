/*
 * Composable destination content that draws the Today detail screen from the held view model and
 * clears the shared visibility flag.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

import com.obvara.sakuracards.ui.today.TodayDetail
import com.obvara.sakuracards.ui.today.TodayViewModel

class TodayDetailContent(
    private val todayViewModel: TodayViewModel,
    private val isShowing: MutableState<Boolean>
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        TodayDetail(todayViewModel)
        // This write happens during composition, each time this content is composed, rather than
        // in a side effect.
        isShowing.value = false
    }
}
