/*
 * Gives an enter transition that moves content leftward from fully off-screen right into place,
 * taking 350 ms with fast-out, slow-in easing; as a function object it needs no wrapper lambda.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

/** Slide-in from the right with FastOutSlowIn easing over 350ms. */
internal object EnterFromRightAlt: (
    AnimatedContentTransitionScope<*>
) -> EnterTransition {
    /**
     * With width 720 the start x is 720, reaching 0 at the end.
     */
    override operator fun invoke(
        scope: AnimatedContentTransitionScope<*>
    ) = slideInHorizontally(
        initialOffsetX = EnterFromRightAltOffset,
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        )
    )
}
