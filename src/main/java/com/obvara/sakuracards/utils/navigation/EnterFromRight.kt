/*
 * Slides entering content in from beyond the right edge over 350 ms, fast at first and easing to a
 * stop; the object is itself the transition function.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

/** Slide-in from the right with FastOutSlowIn easing over 350ms. */
internal object EnterFromRight: (
    AnimatedContentTransitionScope<*>
) -> EnterTransition {
    /**
     * The start offset equals the width: a 1080 px screen enters from x = 1080 and moves left to
     * 0.
     */
    override operator fun invoke(
        scope: AnimatedContentTransitionScope<*>
    ) = slideInHorizontally(
        initialOffsetX = EnterFromRightOffset,
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        )
    )
}
