/*
 * Callback that starts a purchase through the view model and then closes the dialog, but only when
 * an activity is available.
 */
package com.obvara.sakuracards.utils.navigation

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.obvara.sakuracards.MainViewModel

class BuySkuAction(
    private val activity: Activity?,
    private val viewModel: MainViewModel,
    private val isShowing: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // A null activity makes the whole call a no-op, so the dialog stays shown.
        activity?.let { activity ->
            // Starts the purchase flow in the view model's scope
            viewModel.buySku(activity)
            isShowing.value=false
        }
    }
}
