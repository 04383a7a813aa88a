package com.obvara.sakuracards.utils.navigation

class RootNavigationSlideInOffset34 : (Int) -> Int {
    /**
     * Returns the full width unchanged, so entry starts off-screen right.
     */
    override fun invoke(it: Int) = it
}
