package com.obvara.sakuracards.utils.navigation

/** Horizontal offset from the left edge for entering content. */
internal object EnterFromLeftAltOffset: (Number) -> Int {
    /**
     * Negates the width: width 1080 starts content at x = -1080, off-screen left.
     */
    override operator fun invoke(
        fullWidth: Number
    ) = -fullWidth.toInt()
}
