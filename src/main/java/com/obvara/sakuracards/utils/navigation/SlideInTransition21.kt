package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

/**
 * Enters from the left edge over 350 ms, moving fast at first and slowing as it settles.
 */
internal object SlideInTransition21 : (AnimatedContentScope<String>) -> EnterTransition {
  override fun invoke(scope: AnimatedContentScope<String>): EnterTransition =
    slideInHorizontally(
      animationSpec = tween(350, easing = FastOutSlowInEasing),
      initialOffsetX = SlideInOffset21,
    )
}
