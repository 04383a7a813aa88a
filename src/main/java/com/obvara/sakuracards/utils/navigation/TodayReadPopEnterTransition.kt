/*
 * Builds the back-navigation entry slide. Its start comes from TodayReadPopEnterOffset, so a
 * screen 1080 px wide moves from x = -1080 to 0.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Brings the entering screen in from the left edge over 350 ms, the reverse direction of
 * PrincipalExitTransition.
 */
class TodayReadPopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is unused, so every initial and target entry gets the same slide.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Each call creates a new transition with the same 350 ms FastOutSlowIn timing as the
        // forward transitions.
        return slideInHorizontally(
            animationSpec = tween(
                durationMillis = 350,
                easing = FastOutSlowInEasing
            ),
            initialOffsetX = TodayReadPopEnterOffset
        )
    }
}
