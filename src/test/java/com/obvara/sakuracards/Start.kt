package com.obvara.sakuracards

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric, its host here (not a test; surefire runs it only when asked by -Dtest=Start).
 * It does what Android does at a launch: starts the launcher activity of the manifest, with the real application,
 * follows it to the activity it hands on to, prints the texts on the screen and writes a PNG of it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<Activity>? = null
    private var shown = 0

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        follow(app.packageManager.getLaunchIntentForPackage(app.packageName))
        // -Dtap=Skip (or Next,Next,Next): the user's taps, each on the text it names, and the screen after each
        System.getProperty("tap")?.split(",")?.filter { it.isNotBlank() }?.forEach { text ->
            compose.onNodeWithText(text.trim()).performClick()
            compose.waitForIdle()
            follow(shadowOf(app).nextStartedActivity)
        }
    }

    /** Launches the intent and each activity it hands on to, then shows the screen that stays. */
    private fun follow(first: Intent?) {
        var intent = first
        while (intent != null) {
            scenario = ActivityScenario.launch(intent)
            compose.waitForIdle()
            intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        }
        scenario?.onActivity { println("Screen: ${it.javaClass.simpleName}") }
        // The newest root is the activity that stays; one that finished may still be composed.
        texts(compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().last()).forEach { println("  $it") }
        try {
            val file = File("target/start/screen${shown++}.png").apply { parentFile.mkdirs() }
            scenario?.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("PNG: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("No PNG: ${e.message}")
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
