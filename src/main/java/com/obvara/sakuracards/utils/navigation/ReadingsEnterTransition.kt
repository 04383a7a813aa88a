/*
 * Enter transition that slides content in from the right, starting at ReadingsEnterOffset's
 * full-width offset and easing to rest over 350 ms with FastOutSlowInEasing. The zero delay starts
 * the slide at once. The opt-in and wildcard suppression affect only how the function type is
 * declared and compiled, not the motion. On a 1080 px wide screen, content moves from x = 1080 to
 * 0.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

@OptIn(ExperimentalAnimationApi::class)
object ReadingsEnterTransition : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(
            animationSpec = tween(
                easing = FastOutSlowInEasing,
                durationMillis = 350,
                delayMillis = 0
            ),
            initialOffsetX = ReadingsEnterOffset
        )
    }
}
