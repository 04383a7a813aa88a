/*
 * Pop exit transition that slides content out to the right, toward ReadingsPopExitOffset's
 * full-width target, over 350 ms with FastOutSlowInEasing. On a 1080 px wide screen, content moves
 * from x = 0 to 1080.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ReadingsPopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    slideOutHorizontally(
      animationSpec = tween(350, easing = FastOutSlowInEasing),
      targetOffsetX = ReadingsPopExitOffset,
    )
}
