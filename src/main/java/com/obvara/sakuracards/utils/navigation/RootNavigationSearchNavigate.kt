/*
 * Handler for a picked search result. It first navigates to Route.Detail.baseRoute with the id as
 * a path segment, so id 7 gives baseRoute followed by "/7". It then closes the search and empties
 * its text field.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController

class RootNavigationSearchNavigate(
    private val navController: NavHostController,
    private val searchAction: MutableState<Boolean>,
    private val searchText: MutableState<TextFieldValue>
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(
            "${Route.Detail.baseRoute}/${id}"
        )
        searchAction.value = false
        searchText.value = TextFieldValue("")
    }
}
