/*
 * Lets the user pick Light or Dark and save the choice. A local selection drives the radio
 * buttons. Save hands that state to the view model, and the stored preference flow is collected
 * back and copied into the caller's theme. The shared theme state therefore changes only after a
 * saved value comes back through the flow, not when a row is tapped.
 */
package com.obvara.sakuracards.ui.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.obvara.sakuracards.utils.theme.ButtonBackgroundGray

/**
 * Theme choice. A tap only marks a theme; Save stores it, and the stored value is then handed to
 * theme, so the app shows what is saved.
 */
@Composable
fun PreferencesView(theme: MutableState<String>) {
    val viewModel: PreferencesViewModel = hiltViewModel()
    // Seeded from theme only on the first composition. Later changes to theme do not reset a
    // choice the user has made but not yet saved.
    val selected = remember { mutableStateOf(theme.value) }
    // Until the flow emits, the current theme stands in, so the first frame already shows the
    // active value.
    val saved by viewModel.preferencesManager.themePreference.collectAsState(initial = theme.value)
    // Keyed on saved, so it reruns only when the stored value changes. On the first run it copies
    // theme's own value back unchanged.
    LaunchedEffect(saved) { theme.value = saved }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp)) {
            PreferencesViewPieces.themeTitle()
        }
        // These names are both the shown labels and the values compared with the selection, so a
        // stored value that matches neither leaves no radio button marked.
        listOf("Light", "Dark").forEach { name ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = selected.value == name) { selected.value = name }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = selected.value == name, onClick = { selected.value = name })
                Text(text = name, modifier = Modifier.padding(start = 8.dp))
            }
        }
        // Takes the leftover height, which pushes the Save bar to the bottom of the space the
        // Column is given.
        Spacer(modifier = Modifier.weight(2f))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(ButtonBackgroundGray),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Button(
                onClick = { viewModel.savePreference(selected) },
                modifier = Modifier.size(240.dp, 48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
                content = PreferencesViewPieces.saveButtonLabel
            )
        }
    }
}
