/*
 * Negates the width, so a 1080-pixel width gives -1080.
 */
package com.obvara.sakuracards.utils.navigation

object TodayPopEnterOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
