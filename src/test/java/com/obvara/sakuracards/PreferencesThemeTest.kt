/*
 * Opens the preferences screen from the side menu and checks that the "Dark" option text first
 * draws in black. It then chooses and saves Dark, and waits both for the stored theme to read
 * "Dark" and for the same text to redraw in white. Colours are read from the text layout that the
 * node's GetTextLayoutResult action returns.
 */
package com.obvara.sakuracards

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The theme chosen and saved on the preferences screen is stored and the app draws with it. */
@RunWith(AndroidJUnit4::class)
class PreferencesThemeTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The colour the app's theme gives a plain text on the screen (onBackground: black when light, white when dark). */
    private fun textColor(text: String): Color {
        // The action fills the list it is given; a single text node gives one layout, so single()
        // fails on zero or several.
        val layouts = mutableListOf<TextLayoutResult>()
        // The unmerged tree returns the text node itself, which carries the layout action.
        compose.onNodeWithText(text, useUnmergedTree = true).fetchSemanticsNode()
            .config.getOrNull(SemanticsActions.GetTextLayoutResult)!!.action!!(layouts)
        // Alpha is forced to 1 so the colour compares equal to opaque Color.Black or Color.White.
        return layouts.single().layoutInput.style.color.copy(alpha = 1f)
    }

    @Test
    fun savedDarkThemeIsStoredAndApplied() {
        compose.onNodeWithContentDescription("Menu Icon").performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.menu_name_9)).performClick()
        compose.waitForIdle()
        assertEquals(Color.Black, textColor("Dark"))

        compose.onNodeWithText("Dark").performClick()
        compose.onNodeWithText("Save").performClick()
        val preferences = AppRig.component.preferenceClassProvider.get()
        compose.waitUntil(5_000) { runBlocking { preferences.themePreference.first() } == "Dark" }
        // The stored value and the redraw are waited on separately, each for up to five seconds.
        compose.waitUntil(5_000) { textColor("Dark") == Color.White }
    }
}
