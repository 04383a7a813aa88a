/*
 * Renders one saved favorite as a list row: a rounded, primary-colored card holding an icon chosen
 * by the item's type, that type's localized label and the item's date, with a chevron image beside
 * it. FavoriteRow reads the screen width to size the card and passes the type string to ImageType
 * for the icon. The label lookup and ImageType match the same three type strings, so a new type
 * needs a branch in both.
 */
package com.obvara.sakuracards.ui.favorite

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obvara.sakuracards.R
import com.obvara.sakuracards.models.FavoriteEntity

@Composable
fun FavoriteRow(item: FavoriteEntity) {
    // Reading the configuration ties the card width to the current screen width, so the row
    // recomposes when that width changes.
    val configuration: Configuration = LocalConfiguration.current
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .padding(start = 5.dp, top = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .width((configuration.screenWidthDp - 32).dp)
                    .padding(3.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colors.primary)
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageType(item.type)
                // Weighted spacers with fill set to true share the card's leftover width evenly,
                // spreading the icon, label and date apart.
                Spacer(modifier = Modifier.weight(2f, true))

                // Maps the type string to a string resource id for the label.
                val textName = when (item.type) {
                    "FastReading" -> R.string.FastReading
                    "SolarReading" -> R.string.SolarReading
                    "LunarReading" -> R.string.LunarReading
                    // Add more options as needed
                    else -> 0
                }

                Text(
                    text = stringResource(id = textName),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.weight(2f, true))
                // The 35dp end padding keeps the date away from the card's right edge.
                Text(text = item.date, modifier = Modifier.padding(end = 35.dp))
                Spacer(modifier = Modifier.weight(2f, false))
            }
            // The chevron sits outside the card, to its right.
            Image(
                painter = painterResource(id = R.drawable.chevron),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 8.dp)
            )
            Spacer(modifier = Modifier.weight(2f))
        }
    }
}

/**
 * In each branch, the 20dp start padding is applied inside the 70x60dp size, leaving a 50x60dp
 * area for the drawing. A type matching no branch emits nothing.
 */
@Composable
fun ImageType(type: String) {
    when (type) {
        "FastReading" -> Image(painter = painterResource(R.drawable.ic_dash),
            contentDescription = "",
            modifier = Modifier
                .size(70.dp, 60.dp)
                .padding(start = 20.dp)
        )

        "SolarReading" -> Image(painter = painterResource(R.drawable.ic_sunkero),
            contentDescription = "",
            modifier = Modifier
                .size(70.dp, 60.dp)
                .padding(start = 20.dp),
            contentScale = ContentScale.Fit
            )

        "LunarReading" -> Image(painter = painterResource(R.drawable.ic_moonspinel),
            contentDescription = "",
            modifier = Modifier
                .size(70.dp, 60.dp)
                .padding(start = 20.dp),
            contentScale = ContentScale.Fit
        )
    }
}
