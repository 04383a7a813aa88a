/*
 * Returns the full width, so the slide ends one width to the right.
 */
package com.obvara.sakuracards.utils.navigation

internal object FavoritePopExitOffset : (Int) -> Int {
    override fun invoke(
        fullWidth: Int,
    ): Int = fullWidth
}
