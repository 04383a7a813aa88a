/*
 * Callback that turns search mode on; ClearSearchAction turns it back off and empties the text.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.runtime.MutableState

class ShowSearchAction(
    private val searchAction: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        searchAction.value = true
    }
}
