package com.obvara.sakuracards.utils.navigation

/** Horizontal offset toward the right edge for exiting content. */
internal object ExitToRightOffset: (Number) -> Int {
    /**
     * Passes the full width through: width 1080 ends content at x = 1080, off-screen right.
     */
    override operator fun invoke(
        fullWidth: Number
    ) = fullWidth.toInt()
}
