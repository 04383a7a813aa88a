/*
 * Returns the width unchanged, so 1080 gives 1080, right of its place.
 */
package com.obvara.sakuracards.utils.navigation

object TodayReadPopExitOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
