/*
 * Holds ready-made composable lambdas as fields of one object: three drawable icons, a white Add
 * icon, and three labels that fill a row slot. Because each lambda is a field, every caller reuses
 * the same instance, and @JvmField exposes each one as a plain static field for Java callers
 * rather than through a getter.
 */
package com.obvara.sakuracards.ui.favorite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.obvara.sakuracards.R

@Suppress("ktlint:standard:function-naming")
object FavoriteViewPieces {
    /**
     * Draws the drawable at its own size with no modifier, so the caller's slot decides where it
     * sits.
     */
    @JvmField
    val solarIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_solar),
            contentDescription = "",
        )
    }

    /**
     * Built the same way as solarIcon, but with a different drawable.
     */
    @JvmField
    val fastIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_fast),
            contentDescription = "",
        )
    }

    /**
     * Also follows the solarIcon pattern, with only the drawable changed.
     */
    @JvmField
    val moonIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_moon),
            contentDescription = "",
        )
    }

    /**
     * The White tint replaces the icon's default content colour.
     */
    @JvmField
    val addIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "",
            tint = Color.White,
        )
    }

    /**
     * The RowScope receiver means the three labels only fit a row content slot. fillMaxSize makes
     * the primary background cover the whole slot rather than just the text bounds.
     */
    @JvmField
    val solarLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.SolarSingle),
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.primary),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Identical to solarLabel except for the string, so a style change to one label should be
     * repeated in all three.
     */
    @JvmField
    val fastLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.FastSingle),
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.primary),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Shares the same layout as the other two labels, with only the lunar string resource
     * different.
     */
    @JvmField
    val lunarLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.LunarSingle),
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.primary),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
