/*
 * Enter transition that slides content in from the right, starting at SolarReadEnterOffset's
 * full-width offset, over 350 ms with FastOutSlowInEasing. On a 1080 px wide screen, content moves
 * from x = 1080 to 0.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SolarReadEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    slideInHorizontally(
      animationSpec = tween(350, easing = FastOutSlowInEasing),
      initialOffsetX = SolarReadEnterOffset,
    )
}
