/*
 * Slides leaving content from its place out past the right edge over 350 ms, fast at first then
 * easing; the object is itself the exit transition function.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally

/** Slide-out to the right with FastOutSlowIn easing over 350ms. */
internal object ExitToRight: (
    AnimatedContentTransitionScope<*>
) -> ExitTransition {
    /**
     * The target equals the width: at 1080 px, content ends at x = 1080, fully hidden.
     */
    override operator fun invoke(
        scope: AnimatedContentTransitionScope<*>
    ) = slideOutHorizontally(
        targetOffsetX = ExitToRightOffset,
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        )
    )
}
