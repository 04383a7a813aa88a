/*
 * Returns minus the full width, so the slide ends one width to the left.
 */
package com.obvara.sakuracards.utils.navigation

class CardsExitOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = -fullWidth
}
