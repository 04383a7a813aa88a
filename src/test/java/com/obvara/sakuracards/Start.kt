package com.obvara.sakuracards

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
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

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var scenario: ActivityScenario<Activity>? = null
        while (intent != null) {
            scenario = ActivityScenario.launch(intent)
            compose.waitForIdle()
            intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        }
        scenario?.onActivity { println("Screen: ${it.javaClass.simpleName}") }
        texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
        try {
            val file = File("target/start/screen.png").apply { parentFile.mkdirs() }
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
