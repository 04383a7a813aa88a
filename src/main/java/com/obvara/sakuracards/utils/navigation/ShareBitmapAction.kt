/*
 * Captures the given view as a bitmap and passes it to ImageUtils' sharing helper.
 */
package com.obvara.sakuracards.utils.navigation

import android.content.Context
import android.view.View
import com.obvara.sakuracards.utils.image.ImageUtils

internal val ShareBitmapAction = { view: View, context: Context -> ImageUtils.shareImageToOthers(context, "", ImageUtils.generateBitmap(view)) }
