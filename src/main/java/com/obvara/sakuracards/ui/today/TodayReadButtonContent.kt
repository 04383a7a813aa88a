/*
 * Button label content: a single bold, white Text showing the Read string resource.
 */
package com.obvara.sakuracards.ui.today

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.obvara.sakuracards.R

/**
 * Because it is a RowScope extension lambda, it runs only where a Row-style receiver is in scope.
 */
val todayReadButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.Read),
       color = Color.White,
       fontWeight = FontWeight.Bold
   )
}
