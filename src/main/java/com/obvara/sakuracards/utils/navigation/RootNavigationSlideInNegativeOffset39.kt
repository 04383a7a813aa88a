package com.obvara.sakuracards.utils.navigation

class RootNavigationSlideInNegativeOffset : (Int) -> Int {
    /**
     * Negated width, so the entering screen arrives from the left edge.
     */
    override fun invoke(it: Int) = -it
}
