/*
 * Returns minus the full width, so a slide starts one width to the left.
 */
package com.obvara.sakuracards.utils.navigation

class CardsPopEnterOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = -fullWidth
}
