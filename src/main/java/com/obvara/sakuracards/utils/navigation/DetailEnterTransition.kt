/*
 * Supplies the slide-in used when a screen enters forward, taking its start offset from
 * DetailEnterOffset.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

/**
 * Enter transition that slides in from beyond the right edge, over 350 ms with
 * FastOutSlowInEasing.
 */
internal object DetailEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    /**
     * Each call builds a new slide. With width 1080 the screen starts at x = 1080 and reaches 0
     * after 350 ms.
     */
    override fun invoke(
        scope: AnimatedContentTransitionScope<*>,
    ): EnterTransition = slideInHorizontally(
        initialOffsetX = DetailEnterOffset,
        animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing)
    )
}
