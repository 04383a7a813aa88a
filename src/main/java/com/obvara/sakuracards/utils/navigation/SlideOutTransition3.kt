package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally

/**
 * Slides the leaving screen fully off to the right over 350 ms, the opposite direction of
 * SlideOutTransition1.
 */
class SlideOutTransition3 : Function1<AnimatedContentScope<String>, ExitTransition> {
    override fun invoke(scope: AnimatedContentScope<String>): ExitTransition {
        return slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 350,
                easing = FastOutSlowInEasing
            ),
            targetOffsetX = PlainOffset1
        )
    }
}
