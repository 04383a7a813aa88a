package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally

/**
 * Exits to the right over 350 ms, the same motion as SlideOutTransition17 and
 * SlideOutTransition15.
 */
internal object SlideOutTransition22 : (AnimatedContentScope<String>) -> ExitTransition {
  override fun invoke(scope: AnimatedContentScope<String>): ExitTransition =
    slideOutHorizontally(
      animationSpec = tween(350, easing = FastOutSlowInEasing),
      targetOffsetX = SlideOutOffset22,
    )
}
