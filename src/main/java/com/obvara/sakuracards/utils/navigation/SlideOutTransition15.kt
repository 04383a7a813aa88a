package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally

/**
 * Slides the leaving screen right by its full width over 350 ms, so 1080 px ends at x = 1080.
 */
internal object SlideOutTransition15 : (AnimatedContentScope<String>) -> ExitTransition {
  override fun invoke(scope: AnimatedContentScope<String>): ExitTransition =
    slideOutHorizontally(
      animationSpec = tween(350, easing = FastOutSlowInEasing),
      targetOffsetX = { it },
    )
}
