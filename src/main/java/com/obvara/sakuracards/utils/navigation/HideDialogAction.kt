/*
 * Callback that hides a dialog by clearing the visibility flag it holds.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.runtime.MutableState

class HideDialogAction(
    private val isShowing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowing.value=false
    }
}
