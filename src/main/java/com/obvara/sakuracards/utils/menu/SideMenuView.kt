/*
 * Builds the full-screen side menu on the theme's primary colour and passes every tap out through
 * a callback from the caller. Route entries come from MenuViewModel values and go out through
 * onRouteClick. The header and the first entry call onClose, while the buy and share entries call
 * their optional handlers. The caller owns all navigation and actions, and this function keeps no
 * state of its own.
 */
package com.obvara.sakuracards.utils.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obvara.sakuracards.R
import com.obvara.sakuracards.utils.navigation.Route

@Composable
fun SideMenuView(
        onClose            : () -> Unit,
        onRouteClick       : (route: Route) -> Unit,
        buyOnClick         : (() -> Unit)?,
        shareOnClick       : (() -> Unit)?
) {
    Column(
        modifier             = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HeaderView { onClose() }

        // This entry only calls onClose, like the header, instead of routing.
        MenuItem(
            image   = R.drawable.menu_icon_1,
            name    = R.string.menu_name_1,
            onClick = { onClose() }
        )

        // Skips the first eight MenuViewModel values and lists the rest in declaration order. A
        // value with no image falls back to the first menu icon, and one with no name falls back
        // to the Read string.
        for (item in MenuViewModel.values().drop(8)) {
            MenuItem(
                image   = item.menuImage ?: R.drawable.menu_icon_1,
                name    = item.menuName ?: R.string.Read,
                onClick = { onRouteClick(item.route) }
            )
        }

        Divider(Modifier.background(Color.White), thickness = 0.5.dp)

        Text(
            text = stringResource(id = R.string.remember),
            modifier = Modifier.padding(start = 20.dp, top = 10.dp, bottom = 10.dp),
            color    = Color.White
        )

        // Preferences is linked by name here, so this row is shown whether or not Preferences is
        // also among the values listed above.
        MenuItem(
            image   = R.drawable.menu_icon_9,
            name    = R.string.menu_name_9,
            onClick = { onRouteClick(MenuViewModel.Preferences.route) }
        )

        // When buyOnClick is null, the row is still shown and still ripples, but a tap does
        // nothing. The share row below behaves the same way.
        MenuItem(
            image   = R.drawable.menu_icon_7,
            name    = R.string.menu_name_7,
            onClick = { buyOnClick?.invoke() }
        )

        MenuItem(
            image   = R.drawable.menu_icon_8,
            name    = R.string.menu_name_8,
            onClick = { shareOnClick?.invoke() }
        )
    }
}
