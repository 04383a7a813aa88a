/*
 * Inverts the passed Boolean state, the same body as ToggleIsShowingAction.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.runtime.MutableState

internal val ToggleTopBarAction = { isShowing: MutableState<Boolean> -> isShowing.value = !isShowing.value }
