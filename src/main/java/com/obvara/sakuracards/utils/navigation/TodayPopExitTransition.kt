/*
 * Builds an exit animation that slides content right by its full width over 350 ms with no delay
 * and FastOutSlowInEasing. It mirrors TodayPopEnterTransition's entry from the left.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

@OptIn(ExperimentalAnimationApi::class)
object TodayPopExitTransition : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // With fullWidth 1080, TodayPopExitOffset moves the content from x = 0 to x = 1080, fully
        // past the right edge.
        return slideOutHorizontally(
            animationSpec = tween(
                easing = FastOutSlowInEasing,
                durationMillis = 350,
                delayMillis = 0
            ),
            targetOffsetX = TodayPopExitOffset

        )
    }
}
