/*
 * Supplies the slide-in for a screen returning after a pop, starting it one width to the left
 * through PrincipalPopEnterOffset.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Enters from the left over 350 ms, the same motion as ReadingsPopEnterTransition and
 * SolarReadPopEnterTransition.
 */
internal object PrincipalPopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
  /**
   * tween(350, ...) sets durationMillis positionally, with no delay. With width 720 the screen
   * starts at x = -720 and reaches 0.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    slideInHorizontally(
      animationSpec = tween(350, easing = FastOutSlowInEasing),
      initialOffsetX = PrincipalPopEnterOffset,
    )
}
