/*
 * Returns the full width unchanged, for example 1080 stays 1080.
 */
package com.obvara.sakuracards.utils.navigation

object ExitSlideHorizontalOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
