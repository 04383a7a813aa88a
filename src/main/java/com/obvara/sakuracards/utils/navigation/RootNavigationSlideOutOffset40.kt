package com.obvara.sakuracards.utils.navigation

class RootNavigationSlideOutOffset40 : (Int) -> Int {
    /**
     * Full width unchanged, so the exiting screen leaves toward the right.
     */
    override fun invoke(it: Int) = it
}
