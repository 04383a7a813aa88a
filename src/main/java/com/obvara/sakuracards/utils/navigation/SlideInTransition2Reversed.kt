package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Enters from the left over 350 ms, the same motion as SlideInTransition16 and
 * SlideInTransition21.
 */
internal object SlideInTransition2Reversed : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    slideInHorizontally(
      animationSpec = tween(350, easing = FastOutSlowInEasing),
      initialOffsetX = SlideInOffset2,
    )
}
