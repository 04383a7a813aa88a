package com.obvara.sakuracards.utils.navigation

object EnterSlideHorizontalSecondOffset : (Int) -> Int {
    /**
     * Starts one full width right; width 1080 gives x=1080.
     */
    override fun invoke(p1: Int): Int {
        return p1
    }
}
