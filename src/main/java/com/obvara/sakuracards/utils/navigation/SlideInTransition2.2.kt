package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

/**
 * Enters from the left over 350 ms, the same motion as SlideInTransition16 and
 * SlideInTransition21.
 */
internal object SlideInTransition2 : (AnimatedContentScope<String>) -> EnterTransition {
  override fun invoke(scope: AnimatedContentScope<String>): EnterTransition =
    slideInHorizontally(
      animationSpec = tween(350, easing = FastOutSlowInEasing),
      initialOffsetX = SlideInOffset2,
    )
}
