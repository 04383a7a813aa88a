/*
 * Draws a search bar in the primary colour. Its single-line TextField reads and writes a
 * MutableState owned by the caller, and it uses the package's searchPlaceholder, searchIcon and
 * closeIcon. Whatever observes searchText sees each edit, including cursor and selection.
 */
package com.obvara.sakuracards.utils.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The search field that stands in for the top bar: typing updates searchText, the close button
 * calls onClose.
 */
@Composable
fun SearchView(searchText: MutableState<TextFieldValue>, onClose: () -> Unit) {
    // The white content colour becomes the default tint for the icons inside the bar.
    TopAppBar(backgroundColor = MaterialTheme.colors.primary, contentColor = Color.White) {
        // Every edit replaces searchText.value, and the field reads that same state back. The
        // transparent background lets the bar colour show through, and a white underline appears
        // only while the field is focused.
        TextField(
            value = searchText.value,
            onValueChange = { searchText.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = searchPlaceholder,
            leadingIcon = searchIcon,
            trailingIcon = { IconButton(onClick = onClose) { closeIcon() } },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.White,
                backgroundColor = Color.Transparent,
                cursorColor = Color.White,
                focusedIndicatorColor = Color.White,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}
