package com.obvara.sakuracards.utils.navigation

/** Horizontal offset from the right edge for entering content. */
internal object EnterFromRightOffset: (Number) -> Int{
    /**
     * Passes the full width through: width 1080 starts content at x = 1080, off-screen right.
     */
    override operator fun invoke(
        fullWidth: Number
    ) = fullWidth.toInt()
}
