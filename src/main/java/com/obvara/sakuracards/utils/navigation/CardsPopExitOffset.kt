/*
 * Returns the full width, so the slide ends one width to the right.
 */
package com.obvara.sakuracards.utils.navigation

class CardsPopExitOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = fullWidth
}
