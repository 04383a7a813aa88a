package com.obvara.sakuracards.utils.topbar

import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.obvara.sakuracards.utils.menu.MenuAction
import com.obvara.sakuracards.utils.menu.MenuViewModel

/**
 * The Scaffold's top bar. The title is the given string id, or else the menu's title. Principal
 * opens the side menu from its navigation button; every other screen goes back. The action icon
 * takes its opacity from the given state, or else from the action, and takes taps only while it
 * shows and has a click.
 */
@Composable
fun TopBar(
    navClick: () -> Unit,
    actionClick: (() -> Unit)?,
    menu: MenuViewModel,
    opacity: MutableState<Float>?,
    action: MenuAction,
    @StringRes title: Int?
) {
    val actionAlpha = opacity?.value ?: action.opacity ?: 0f
    TopAppBar(
        title = { Text(text = stringResource(id = title ?: menu.title)) },
        navigationIcon = {
            IconButton(onClick = navClick) {
                if (menu == MenuViewModel.Principal) {
                    Icon(imageVector = Icons.Filled.Menu, contentDescription = "Menu Icon")
                } else {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back Icon")
                }
            }
        },
        actions = {
            IconButton(
                onClick = { actionClick?.invoke() },
                modifier = Modifier.alpha(actionAlpha),
                enabled = actionAlpha > 0f && actionClick != null
            ) {
                Icon(imageVector = action.image, contentDescription = stringResource(id = action.label))
            }
        },
        backgroundColor = MaterialTheme.colors.primary,
        contentColor = Color.White
    )
}
