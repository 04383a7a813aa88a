/*
 * Flips the given Boolean state, so two calls restore its original value.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.runtime.MutableState

internal val ToggleIsShowingAction = { isShowing: MutableState<Boolean> -> isShowing.value = !isShowing.value }
