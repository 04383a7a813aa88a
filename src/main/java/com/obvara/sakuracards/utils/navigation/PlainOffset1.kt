package com.obvara.sakuracards.utils.navigation

object PlainOffset1 : Function1<Int, Int> {
    /**
     * Returns the full width unchanged, so the screen moves to or from the right edge.
     */
    override fun invoke(offset: Int): Int = offset
}
