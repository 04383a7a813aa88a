/*
 * Builds the content lambda for the readings screen, showing ReadingsView whose solar, fast and
 * lunar click handlers each push their own route onto navController.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.obvara.sakuracards.ui.reads.ReadingsView

/**
 * Each composition builds fresh handlers and then sets isShowing to false.
 */
internal fun ReadingsDestination(
  isShowing: MutableState<Boolean>,
  navController: NavHostController,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
  ReadingsView(
    onClickNavigateSolar = NavigateToSolarRead(navController),
    onClickNavigateFast = NavigateToFastRead(navController),
    onClickNavigateLunar = NavigateToLunarRead(navController),
  )
  isShowing.value = false
}
