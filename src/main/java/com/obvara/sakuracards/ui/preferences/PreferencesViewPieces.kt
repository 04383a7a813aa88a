/*
 * Holds fixed composable text for the preferences screen: a theme section title and a bold white
 * Save label.
 */
package com.obvara.sakuracards.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object PreferencesViewPieces {
    val themeTitle: @Composable () -> Unit = {
        Text("Theme")
    }

    /**
     * The RowScope receiver lets this lambda fill a Material Button's content slot.
     */
    val saveButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Save", color = Color.White, fontWeight = FontWeight.Bold)
    }
}
