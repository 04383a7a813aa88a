package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

/** Slide-in from the right with FastOutSlowIn easing over 350ms. */
internal object EnterFromRightAlt: (
    AnimatedContentScope<*>
) -> EnterTransition {
    /**
     * The scope is unused. The 350 ms FastOutSlowIn tween matches the other slides, so paired
     * transitions finish together.
     */
    override operator fun invoke(
        scope: AnimatedContentScope<*>
    ) = slideInHorizontally(
        initialOffsetX = EnterFromRightAltOffset,
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        )
    )
}
