/*
 * Callback that opens the system chooser to share a plain-text app link with a localized title,
 * then hides the dialog.
 */
package com.obvara.sakuracards.utils.navigation

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.compose.runtime.MutableState

import com.obvara.sakuracards.R

class ShareAppAction(
    private val context: Context,
    private val isShowing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.obvara.sakuracards"
            )
            sendIntent.putExtra(
                Intent.EXTRA_TITLE,
                context.getString(R.string.sharesakura)
            )
            sendIntent.type = "text/plain"
            // The chooser lets the user pick the receiving app each time instead of going to a
            // default handler.
            val shareIntent = Intent.createChooser(sendIntent, "")
            context.startActivity(shareIntent)
        } catch (exception: Exception) {
            Log.d("Error", exception.toString())
            // Rethrowing after the log means a failed start skips the line that hides the dialog,
            // so it stays visible.
            throw exception
        }
        isShowing.value = false
    }
}
