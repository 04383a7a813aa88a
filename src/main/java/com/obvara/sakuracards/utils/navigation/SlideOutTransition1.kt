package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally

/**
 * Slides the leaving screen fully off to the left over 350 ms with FastOutSlowInEasing.
 */
class SlideOutTransition1 : Function1<AnimatedContentScope<String>, ExitTransition> {
    override fun invoke(scope: AnimatedContentScope<String>): ExitTransition = slideOutHorizontally(
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        ),
        targetOffsetX = NegatedOffset1
    )
}
