/*
 * Builds the content lambda for the solar read screen, where SolarView's result callback stores
 * the solar save type in saveType and opens the Read route.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.obvara.sakuracards.ui.reads.solar.SolarView

/**
 * isShowing is set to false on every composition of this lambda.
 */
internal fun SolarReadDestination(
  isShowing: MutableState<Boolean>,
  saveType: MutableState<String>,
  navController: NavHostController,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
  SolarView(
    onClickNavigate = SaveSolarReadingAndOpen(saveType, navController),
  )
  isShowing.value = false
}
