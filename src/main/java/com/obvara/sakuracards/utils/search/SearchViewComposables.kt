/*
 * Supplies composable slot lambdas for a search field: a placeholder hint, a leading search icon
 * and a close icon, all drawn in white. The hint and search icon dim by the same alpha, chosen
 * from the theme's light flag and the luminance of the surrounding content color.
 */
package com.obvara.sakuracards.utils.search

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import com.obvara.sakuracards.R

val searchPlaceholder: @Composable () -> Unit = {
    val textColor = LocalContentColor.current
    // Medium-emphasis alpha, depending on theme and content color luminance
    val textAlpha: Float =
        if (MaterialTheme.colors.isLight) {
            // In a light theme, a bright content color such as luminance 0.8 gives 0.74 and a dark
            // one at 0.2 gives 0.6; the text itself stays white, so luminance only sets the alpha.
            if (textColor.luminance() > 0.5) 0.74f else 0.6f
        } else {
            // A dark theme flips the test, so dark content at luminance 0.2 gets 0.74.
            if (textColor.luminance() < 0.5) 0.74f else 0.6f
        }

    Text(
        text = stringResource(id = R.string.Search),
        modifier = Modifier
            .alpha(textAlpha),
        color = Color.White
    )
}
/**
 * Same alpha rule as searchPlaceholder; change both together so the icon and hint text stay matched.
 */
val searchIcon: @Composable () -> Unit = {
    val textColor = LocalContentColor.current
    // Medium-emphasis alpha, depending on theme and content color luminance
    val textAlpha: Float =
        if (MaterialTheme.colors.isLight) {
            if (textColor.luminance() > 0.5) 0.74f else 0.6f
        } else {
            if (textColor.luminance() < 0.5) 0.74f else 0.6f
        }
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = "Search Icon",
        modifier = Modifier
            .alpha(textAlpha),
        tint = Color.White
        )
}
/**
 * With no alpha modifier, this icon renders fully opaque white whatever the theme.
 */
val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close Icon",
        tint = Color.White
        )
}
