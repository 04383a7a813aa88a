/*
 * Enter transition that slides content in from the right, starting at the offset ReadEnterOffset
 * gives, over 350 ms with FastOutSlowInEasing. Each call builds a new ReadEnterOffset. On a 1080
 * px wide screen, content moves from x = 1080 to 0.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

class ReadEnterTransition : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition?) {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = slideInHorizontally(
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        ), initialOffsetX = ReadEnterOffset()
    )
}
