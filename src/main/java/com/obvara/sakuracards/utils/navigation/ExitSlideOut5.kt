package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally

/**
 * Exit transition that slides out past the left edge by a full width, over 350 ms with
 * FastOutSlowInEasing.
 */
internal object ExitSlideOut5 : (AnimatedContentScope<*>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentScope<*>,
    ): ExitTransition = slideOutHorizontally(
        targetOffsetX = ExitSlideOut5Offset,
        animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing)
    )
}
