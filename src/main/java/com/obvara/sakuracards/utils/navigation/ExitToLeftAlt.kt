/*
 * Gives an exit transition that pushes content leftward until it is fully off-screen, over 350 ms
 * with fast-out, slow-in easing; as a function object it is passed without a wrapper lambda.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally

/** Slide-out to the left with FastOutSlowIn easing over 350ms. */
internal object ExitToLeftAlt: (
    AnimatedContentTransitionScope<*>
) -> ExitTransition {
    /**
     * With width 720, content moves from x = 0 to x = -720.
     */
    override operator fun invoke(
        scope: AnimatedContentTransitionScope<*>
    ) = slideOutHorizontally(
        targetOffsetX = ExitToLeftAltOffset,
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        )
    )
}
