package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally

/**
 * Exits to the right over 350 ms, ending fully past the right edge of the screen.
 */
internal object SlideOutTransition17 : (AnimatedContentScope<String>) -> ExitTransition {
  override fun invoke(scope: AnimatedContentScope<String>): ExitTransition =
    slideOutHorizontally(
      animationSpec = tween(350, easing = FastOutSlowInEasing),
      targetOffsetX = SlideOutOffset17,
    )
}
