/*
 * Builds an exit animation that slides content left by its full width over 350 ms with
 * FastOutSlowInEasing. It is the same motion as TodayExitTransition.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Unlike its sibling objects, this is a class, so each use needs its own instance.
 */
class TodayReadExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * With fullWidth 1080, the content ends at x = -1080.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        ),
        targetOffsetX = TodayReadExitOffset
    )
}
