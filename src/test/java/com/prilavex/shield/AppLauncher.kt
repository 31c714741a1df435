package com.prilavex.shield

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The start (README): launches MainActivity from the launcher intent under Robolectric and runs the
 * user actions listed in the file that -Dlauncher.actions names, one a line:
 * `tap:TEXT`, `type:LABEL=VALUE` (`VALUE` as `@FILE` is the last word of that file, e.g. a mailed
 * code), `back`, `wait:TEXT`, `open:URI` (a link sent to the app). After each it prints the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen
class AppLauncher {
    @get:Rule(order = 0) val install = FreshInstall()
    // Effects run on the main thread, as the app's composition does on a device (their toasts need it).
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule(order = 1) val compose = createAndroidComposeRule(MainActivity::class.java, kotlinx.coroutines.Dispatchers.Main)

    @Test
    fun start() {
        val actions = System.getProperty("launcher.actions")?.let { File(it).readLines() }.orEmpty().filter { it.isNotBlank() }
        step(0, "start")
        actions.forEachIndexed { index, action ->
            val (verb, arg) = action.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> compose.onAllNodes(hasText(arg)).onFirst().performClick()
                "type" -> {
                    val (label, raw) = arg.split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                    val value = if (raw.startsWith("@")) File(raw.drop(1)).readText().trim().split(Regex("\\s+")).last() else raw
                    compose.onAllNodes(hasSetTextAction() and hasText(label)).onFirst().performTextReplacement(value)
                }
                "back" -> compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
                "wait" -> compose.waitUntil(30_000) { compose.onAllNodes(hasText(arg)).fetchSemanticsNodes().isNotEmpty() }
                "open" -> sendLink(compose.activity, arg)
                else -> error("unknown action: $action")
            }
            step(index + 1, action)
        }
    }

    private fun step(number: Int, action: String) {
        compose.waitForIdle()
        // The system prompts, answered as a user would: notifications allowed, VPN consent given.
        if (answerPrompts(compose.activity)) compose.waitForIdle()
        val texts = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
            }
        println("[$number] $action\n    " + texts.joinToString(" | "))
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val view = compose.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            compose.runOnUiThread { view.draw(Canvas(bitmap)) }
            val file = File("target/launcher/step-$number.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("    screenshot: $file")
        }
    }
}
