/*
 * Two text-only composables for the onboarding footer row: a caption-styled Skip label and a bold
 * white Next label, neither of which handles clicks itself.
 */
package com.obvara.sakuracards.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun RowScope.OnBoardingSkipButton() {
    Text(
        text = "Skip",
        style = MaterialTheme.typography.caption
    )
}

@Composable
fun RowScope.OnBoardingNavigationButton() {
    Text(
        text = "Next",
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}
