/*
 * Builds a Compose ImageBitmap backed by a new Android Bitmap of the requested size, pixel format,
 * alpha flag and color space. zzlm.toBitmapConfig turns the Compose config into the platform
 * Bitmap.Config, and the Compose color space is mapped to a platform named color space. The
 * resulting Bitmap is then wrapped in AndroidImageBitmap.
 */
package androidx.startup

import android.graphics.Bitmap

import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

import com.google.android.gms.internal.ads.zzlm

/**
 * With the defaults, ImageBitmap(100, 50) gives a 100 by 50 Argb8888 bitmap with alpha in sRGB.
 * Bitmap.createBitmap throws IllegalArgumentException when width or height is zero or negative.
 */
fun ImageBitmap(
    width: Int,
    height: Int,
    config: ImageBitmapConfig = ImageBitmapConfig.Argb8888,
    hasAlpha: Boolean = true,
    colorSpace: ColorSpace = ColorSpaces.Srgb
): ImageBitmap {
    zzlm.toBitmapConfig(config)
    return AndroidImageBitmap(
        Bitmap.createBitmap(
            null,
            width,
            height,
            zzlm.toBitmapConfig(config),
            hasAlpha,
            when (colorSpace) {
                // The color space is matched against the ColorSpaces constants by equality. Any
                // other space, such as a custom one, falls through to SRGB, and the chosen name is
                // resolved with ColorSpace.get.
                ColorSpaces.Srgb -> android.graphics.ColorSpace.Named.SRGB
                ColorSpaces.Aces -> android.graphics.ColorSpace.Named.ACES
                ColorSpaces.Acescg -> android.graphics.ColorSpace.Named.ACESCG
                ColorSpaces.AdobeRgb -> android.graphics.ColorSpace.Named.ADOBE_RGB
                ColorSpaces.Bt2020 -> android.graphics.ColorSpace.Named.BT2020
                ColorSpaces.Bt709 -> android.graphics.ColorSpace.Named.BT709
                ColorSpaces.CieLab -> android.graphics.ColorSpace.Named.CIE_LAB
                ColorSpaces.CieXyz -> android.graphics.ColorSpace.Named.CIE_XYZ
                ColorSpaces.DciP3 -> android.graphics.ColorSpace.Named.DCI_P3
                ColorSpaces.DisplayP3 -> android.graphics.ColorSpace.Named.DISPLAY_P3
                ColorSpaces.ExtendedSrgb -> android.graphics.ColorSpace.Named.EXTENDED_SRGB
                ColorSpaces.LinearExtendedSrgb -> android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB
                ColorSpaces.LinearSrgb -> android.graphics.ColorSpace.Named.LINEAR_SRGB
                ColorSpaces.Ntsc1953 -> android.graphics.ColorSpace.Named.NTSC_1953
                ColorSpaces.ProPhotoRgb -> android.graphics.ColorSpace.Named.PRO_PHOTO_RGB
                ColorSpaces.SmpteC -> android.graphics.ColorSpace.Named.SMPTE_C
                else -> android.graphics.ColorSpace.Named.SRGB
            }.let { android.graphics.ColorSpace.get(it) }
        )
    )
}
