/*
 * Pop enter transition that slides content in from the left, starting at FavoritePopEnterOffset's
 * minus-full-width offset, over 350 ms with FastOutSlowInEasing. On a 1080 px wide screen, content
 * moves from x = -1080 to 0.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

internal object FavoritePopEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<*>,
    ): EnterTransition = slideInHorizontally(
        initialOffsetX = FavoritePopEnterOffset,
        animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing)
    )
}
