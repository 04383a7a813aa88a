package com.obvara.sakuracards.utils.navigation

class RootNavigationSlideOutNegativeOffset : (Int) -> Int {
    /**
     * Negated width, so the exiting screen leaves toward the left edge.
     */
    override fun invoke(it: Int) = -it
}
