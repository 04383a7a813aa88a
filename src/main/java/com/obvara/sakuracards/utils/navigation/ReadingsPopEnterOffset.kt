/*
 * Returns minus the full width, so a slide starts one width to the left.
 */
package com.obvara.sakuracards.utils.navigation

internal object ReadingsPopEnterOffset : (Int) -> Int {
  override fun invoke(fullWidth: Int): Int = -fullWidth
}
