package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

/**
 * Brings the entering screen in from the left edge over 350 ms, the reverse direction of
 * SlideOutTransition1.
 */
class SlideInTransition1 : Function1<AnimatedContentScope<String>, EnterTransition> {
    override fun invoke(scope: AnimatedContentScope<String>): EnterTransition {
        return slideInHorizontally(
            animationSpec = tween(
                durationMillis = 350,
                easing = FastOutSlowInEasing
            ),
            initialOffsetX = NegatedOffset3
        )
    }
}
