/*
 * Button label content: a single bold white Text that shows the RollCards string resource.
 */
package com.obvara.sakuracards.ui.reads.lunar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.obvara.sakuracards.R

/**
 * Typed as a RowScope extension, so it can only be invoked inside a Row-based scope.
 */
val lunarViewButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.RollCards),
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}
