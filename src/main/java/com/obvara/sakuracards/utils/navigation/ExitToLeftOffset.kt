package com.obvara.sakuracards.utils.navigation

/** Horizontal offset toward the left edge for exiting content. */
internal object ExitToLeftOffset: (Number) -> Int {
    /**
     * Negates the width: width 1080 gives -1080, so content ends fully off-screen left.
     */
    override operator fun invoke(
        fullWidth: Number
    ) = -fullWidth.toInt()
}
