/*
 * Returns the full width, so a slide starts one width to the right.
 */
package com.obvara.sakuracards.utils.navigation

class ReadEnterOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = fullWidth
}
