/*
 * Draws one side-menu row: a white icon and a white label, both looked up from Android resource
 * ids and laid out side by side, with the whole row tappable so that a click runs onClick.
 */
package com.obvara.sakuracards.utils.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun MenuItem(
    image:   Int,
    name:    Int,
    onClick: (() -> Unit))
{
    // Clip comes before clickable, so the press ripple stays inside the rounded 8dp corners.
    // Padding comes after clickable, so the 7dp bands above and below the content are also part of
    // the tap area within the fixed 230dp width.
    Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick() }
                .width(230.dp)
                .padding(top = 7.dp, bottom = 7.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment     = Alignment.CenterVertically
    ) {
        Icon(
                painter            = painterResource(id = image),
                contentDescription = "",
                modifier           = Modifier
                        .padding(start = 20.dp)
                        .size(24.dp),
                tint               = Color.White
        )

        // The label starts 64dp from the row's left edge: 20dp of icon padding, plus the 24dp
        // icon, plus this 20dp spacer.
        Spacer(modifier = Modifier.width(20.dp))
        Text(
                text     = stringResource(id = name),
                color    = Color.White)
    }
}
