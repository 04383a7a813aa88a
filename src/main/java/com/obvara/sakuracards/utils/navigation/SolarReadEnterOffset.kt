/*
 * Returns the full width, so a slide starts one width to the right.
 */
package com.obvara.sakuracards.utils.navigation

internal object SolarReadEnterOffset : (Int) -> Int {
  override fun invoke(fullWidth: Int): Int = fullWidth
}
