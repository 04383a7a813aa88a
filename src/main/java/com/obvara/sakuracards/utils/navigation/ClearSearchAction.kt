/*
 * Callback that leaves search mode and empties the search field, replacing the whole value so text
 * and selection reset together.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ClearSearchAction(
    private val searchAction: MutableState<Boolean>,
    private val searchText: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        searchAction.value = false
        searchText.value = TextFieldValue("")
    }
}
