/*
 * Reads and writes the stored theme name through the preferences manager, using its own coroutine
 * scope on the IO dispatcher. Reads wait for a result, while saves are fire-and-forget.
 */
package com.obvara.sakuracards.ui.preferences

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.obvara.sakuracards.preferences.PreferencesManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PreferencesViewModel(val preferencesManager: PreferencesManager) : ViewModel(),
    CoroutineScope {

    /**
     * SupervisorJob stops one failed save from cancelling later ones. This scope is not
     * viewModelScope, so saves are not cancelled when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    // Blocks until the stored theme has been read once
    fun getTheme() = runBlocking {
        // Only the first emitted value is taken, so later theme changes are not seen.
        preferencesManager.themePreference.first()
    }

    fun savePreference(theme: MutableState<String>) {
        launch {
            // theme.value is read when the IO coroutine runs, not at the moment of the call.
            preferencesManager.themePreference(theme.value)
        }
    }
}
