package com.obvara.sakuracards.utils.navigation

object EnterSlideHorizontalReversedOffset : (Int) -> Int {
    /**
     * Negated width starts off the left edge; width 1080 gives x=-1080.
     */
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
