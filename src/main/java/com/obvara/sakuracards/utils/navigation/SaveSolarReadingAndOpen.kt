/*
 * Takes a result string, records the solar save type, then opens the Read route.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class SaveSolarReadingAndOpen(
  private val saveType: MutableState<String>,
  private val navController: NavHostController,
) : (String) -> Unit {
  override fun invoke(result: String) {
    saveType.value = "SolarReading"
    // createNavRoute always gets 0 as its second argument.
    navController.navigate(Route.Read.createNavRoute(result, 0))
  }
}
