/*
 * Holds a reusable RowScope content lambda that shows the visit_profile string as bold white text,
 * ready to pass as a button's content slot.
 */
package com.obvara.sakuracards.ui.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.obvara.sakuracards.R

internal val visitProfileButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.visit_profile),
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}
