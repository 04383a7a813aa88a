/*
 * Callback that captures the held view as a bitmap and hands it, with the context, to the image
 * helper for sharing.
 */
package com.obvara.sakuracards.utils.navigation

import android.content.Context
import android.view.View

import com.obvara.sakuracards.utils.image.ImageUtils

class ShareAction(
    private val view: View,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val bitmap = ImageUtils.generateBitmap(view)
        ImageUtils.shareImageToOthers(context, "", bitmap)
    }
}
