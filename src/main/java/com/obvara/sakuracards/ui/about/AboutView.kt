/*
 * Draws the About screen in Compose as one column: a primary-colored header with app name,
 * subtitle, version and build, then body text, credits and a logo, and a gray bottom bar whose
 * button opens a store developer page. Three equally weighted spacers share the leftover height
 * between these groups. The view intent is built on each composition and started with the
 * composition's context only when the button is clicked.
 */
package com.obvara.sakuracards.ui.about

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obvara.sakuracards.R
import com.obvara.sakuracards.utils.theme.ButtonBackgroundGray

@Composable
fun AboutView(){
    val context = LocalContext.current
    // ACTION_VIEW with a URI lets the system choose which installed app handles the link.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"))
    // Spacer weights below only work because the spacers are direct children of this Column.
    Column() {
        // The four header texts share full width and the primary background so they read as one
        // colored block; only this first one pads all sides.
        Text(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colors.primary)
                .padding(12.dp),
            text = stringResource(id = R.string.app_name),
            color = Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colors.primary)
                .padding(top = 5.dp, bottom = 15.dp),
            text = stringResource(id = R.string.app_subtittle),
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        // Version and build are fixed strings, so they change only when this text is edited.
        Text(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colors.primary),
            text = "Version: 5.0.0",
            color = Color.White,
            textAlign = TextAlign.Center,
        )
        // Its 10dp bottom padding closes the colored header block.
        Text(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colors.primary)
                .padding(bottom = 10.dp),
            text = "Build: 140",
            color = Color.White,
            textAlign = TextAlign.Center,
        )
        // All three spacers use weight 2f, so they split the remaining height equally: with 300dp
        // left over, each gets 100dp.
        Spacer(Modifier.weight(2f))
        Text(
            modifier = Modifier.fillMaxWidth()
                .padding(20.dp),
            text = stringResource(id = R.string.about_body),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.weight(2f))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Credits To:",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Jane Doe - Simplified Chinese Translator",
            textAlign = TextAlign.Center,
        )
        // Height is 100dp with the top 20dp taken by padding, so the drawable fits in the
        // remaining 80dp and is centered across the width.
        Image(
            painter = painterResource(id = R.drawable.logotest),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .size(100.dp)
                .padding(top = 20.dp),
            alignment = Alignment.Center
        )
        Spacer(Modifier.weight(2f))
        // A 90dp bar centered both ways leaves 21dp above and below the 48dp button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(ButtonBackgroundGray),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Button(
                modifier = Modifier.size(240.dp, 48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),

                onClick = { context.startActivity(intent) }
            ) {
                // Filling the button's width lets the centered label sit in the middle of the
                // 240dp button.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.see_other_apps),
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

}
