/*
 * Defines a composable label that shows the localized card-of-the-day string in bold white text.
 */
package com.obvara.sakuracards.ui.daily

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.obvara.sakuracards.R

/**
 * A RowScope extension lambda, so it can be passed straight into a row's content parameter.
 */
val cardOfDayLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.CardofDay),
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}
