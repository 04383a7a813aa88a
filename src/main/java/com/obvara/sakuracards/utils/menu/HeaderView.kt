/*
 * Draws a menu header as two overlapping layers in one padded Box: a close button pinned to the
 * top-right, and a column holding the round app icon above the bold app name. The only input is
 * the close callback, passed straight to the button.
 */
package com.obvara.sakuracards.utils.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obvara.sakuracards.R

/**
 * The title and close icon are white, so this header needs a dark background behind it. onClose
 * runs on every close tap; the header itself keeps no visibility state.
 */
@Composable
fun HeaderView(onClose: () -> Unit) {
    // Box stacks its children in declaration order, so the icon column is drawn over the same area
    // as the close-button layer, and the 16dp padding insets both.
    Box(
        modifier = Modifier
            .padding(16.dp)
    ){
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopEnd
        ) {
            // Zero elevation in all three states, a zero-width transparent border and a
            // transparent background leave only the icon visible. The transparent contentColor
            // does not hide the icon, because the Icon sets its own white tint.
            Button(
                onClick = {
                    onClose()
                },
                elevation = ButtonDefaults.elevation(0.dp,0.dp,0.dp),
                border = BorderStroke(0.dp, SolidColor(Color.Transparent)),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent,
                contentColor = Color.Transparent)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "",
                    tint = Color.White
                )
            }
        }
        // Without fillMaxWidth this Column is as wide as its widest child, so CenterHorizontally
        // centres the icon and title on each other. The group then sits at the Box's default
        // top-start, and the fixed 160dp height leaves room below the 90dp icon and the title.
        Column(
            modifier = Modifier
                .height(160.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.icon_round),
                modifier = Modifier
                    .size(90.dp),
                contentDescription = ""
            )
            Text(
                text = stringResource(R.string.app_name),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
