package com.obvara.sakuracards.utils.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Background of the bottom bar that holds a screen's buttons. */
val ButtonBackgroundGray = Color(0xFFE0E0E0)

/** Background of the keyword chips; they carry white text. */
val key = Color(0xFF455A64)

/** Jurisdiction chip colour when the card's jurisdiction is none of the six below. */
val MainColor = Color(0xFFAD1457)

// One chip colour per jurisdiction (R.string.Juris_*), each dark enough for white text.
val Darkness = Color(0xFF4A148C)
val Earth = Color(0xFF5D4037)
val Fire = Color(0xFFC62828)
val Light = Color(0xFF9A6700)
val Water = Color(0xFF1565C0)
val Wind = Color(0xFF2E7D32)

// onPrimary is drawn both on primary (button labels) and on surface (the card-of-the-day
// message), so each palette picks it to read on both.
private val LightPalette = lightColors(
    primary = Color(0xFFE0245F),
    primaryVariant = Color(0xFFAD1457),
    secondary = Color(0xFF8E24AA),
    onPrimary = Color.Black,
    onSecondary = Color.White
)

private val DarkPalette = darkColors(
    primary = Color(0xFFC2185B),
    primaryVariant = Color(0xFFAD1457),
    secondary = Color(0xFF7B1FA2),
    onPrimary = Color.White,
    onSecondary = Color.White
)

/**
 * The app's MaterialTheme for a stored theme name (PreferencesView offers "Light" and "Dark").
 * Any other name, such as "" during onboarding, gets the light palette.
 */
@Composable
fun SakuraTheme(theme: String, content: @Composable () -> Unit) {
    MaterialTheme(
        colors = if (theme == "Dark") DarkPalette else LightPalette,
        content = content
    )
}
