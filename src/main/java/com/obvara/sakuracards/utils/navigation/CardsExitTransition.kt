/*
 * Builds the exit animation for a screen leaving forward: a 350 ms FastOutSlowInEasing slide whose
 * end offset comes from CardsExitOffset.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * The return type allows null, but invoke always returns a slide, and a new CardsExitOffset is
 * made on each call.
 */
class CardsExitTransition : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition?) {
    /**
     * Slides out to the left over 350 ms; with width 1080 it ends at x = -1080, fully off-screen.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = slideOutHorizontally(
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        ), targetOffsetX = CardsExitOffset()
    )
}
