package com.obvara.sakuracards.utils.image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Screenshots of a view, and sharing them as a PNG image.
 */
object ImageUtils {

    /**
     * Draws the view, as it shows now, into a bitmap of the view's size.
     */
    fun generateBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Writes the bitmap to cacheDir/images as a PNG and offers it, with the text, through a
     * chooser. The file goes out through the app's FileProvider (res/xml/file_paths.xml).
     */
    fun shareImageToOthers(context: Context, text: String, bitmap: Bitmap) {
        val folder = File(context.cacheDir, "images").apply { mkdirs() }
        val file = File(folder, "shared_image.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, text)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }
}
