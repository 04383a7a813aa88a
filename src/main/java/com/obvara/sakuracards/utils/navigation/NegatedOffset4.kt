/*
 * Stateless singleton that maps a width to its negative, e.g. 300 becomes -300.
 */
package com.obvara.sakuracards.utils.navigation

object NegatedOffset4 : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
