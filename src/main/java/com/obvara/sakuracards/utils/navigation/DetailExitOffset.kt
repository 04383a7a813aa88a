/*
 * Returns minus the full width, so the slide ends one width to the left.
 */
package com.obvara.sakuracards.utils.navigation

internal object DetailExitOffset : (Int) -> Int {
    override fun invoke(
        fullWidth: Int,
    ): Int = -fullWidth
}
