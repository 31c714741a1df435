/*
 * Drives the whole app from a script of user actions and prints what results, without asserting
 * anything. step runs once at the start and after every action. It settles the UI, answers system
 * prompts, runs started services, and prints the screen's texts and what showed outside the
 * screen. The fields carry state between steps: toastsShown and opened mark what has already been
 * printed, lastShown holds each outside item's last text, and tile and widgetId hold the service
 * and widget that are created once.
 */
package com.prilavex.shield

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The start (README): launches MainActivity from the launcher intent under Robolectric and runs the
 * user actions listed in the file that -Dlauncher.actions names, one a line:
 * `tap:TEXT`, `toggle:N` (the N-th switch), `type:LABEL=VALUE` (`VALUE` as `@FILE` is the last word
 * of that file, e.g. a mailed code), `back`, `wait:TEXT`, `open:URI` (a link sent to the app),
 * `notify:TITLE` (an action of the status notification), `tile` (a tap on the quick-settings tile),
 * `widget` (a tap on the home-screen widget). After each it prints the screen, with what showed
 * outside it: toasts, activities the app opened, the notification, the tile and the widget.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen, 320dp wide: on a wider one the host never settles a dialog that holds a text field (Robolectric issue 8460).
@Config(qualifiers = "w320dp-h800dp")
class AppLauncher {
    @get:Rule(order = 0) val install = FreshInstall()
    // Effects run on the main thread, as the app's composition does on a device (their toasts need it).
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule(order = 1) val compose = createAndroidComposeRule(MainActivity::class.java, kotlinx.coroutines.Dispatchers.Main)

    /**
     * A getter, so it reads compose.activity on every access; the activity does not exist yet when
     * the class is constructed.
     */
    private val app get() = compose.activity.application
    /**
     * outside drops this many toasts from the shown list, so each toast is printed exactly once.
     */
    private var toastsShown = 0
    /**
     * Seeded with none for the notification, so nothing prints for it until a notification
     * appears. The tile and widget are not seeded, so the first step always prints them.
     */
    private val lastShown = mutableMapOf("notification" to "none")
    /**
     * Set up on the first tile action and reused afterwards, so outside reports the tile only from
     * then on.
     */
    private var tile: PrilavexVpnTileService? = null
    private var widgetId = 0
    /**
     * Filled by outside and cleared at the end of each step.
     */
    private val opened = mutableListOf<String>()

    @Test
    fun start() {
        // The phone's other apps: two ordinary launcher apps, one a banking app that the code names.
        installLauncherApps(app, "Maps" to "com.example.maps", "Upay" to "com.upay.customer")
        widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(PrilavexVpnWidgetProvider::class.java, R.layout.widget_vpn)
        // With no property set the list is empty. If the property names a missing file, readLines
        // throws. Blank lines are dropped.
        val actions = System.getProperty("launcher.actions")?.let { File(it).readLines() }.orEmpty().filter { it.isNotBlank() }
        step(0, "start")
        actions.forEachIndexed { index, action ->
            val (verb, arg) = action.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                // A modal dialog covers the screen behind it: while one is open, taps land in it. An icon's text is its description.
                "tap" -> (hasText(arg) or hasContentDescription(arg)).let { inView(if (!dialogOpen()) it else it and hasClickAction() and hasAnyAncestor(isDialog())) }.performClick()
                "toggle" -> inView(compose.onAllNodes(isToggleable(), useUnmergedTree = true)[arg.toInt() - 1]).performClick()
                "type" -> {
                    // Splitting at the first = lets a value contain =. The label is matched
                    // against the field with hasText.
                    val (label, raw) = arg.split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                    // For example, @code.txt holding "Your code is 482913" types 482913: the file
                    // is trimmed, split on whitespace, and its last word kept.
                    val value = if (raw.startsWith("@")) File(raw.drop(1)).readText().trim().split(Regex("\\s+")).last() else raw
                    inView(hasSetTextAction() and hasText(label)).performTextReplacement(value)
                }
                // Back goes to an open dialog, else to the activity.
                "back" -> compose.runOnUiThread {
                    // lastOrNull picks the most recently shown dialog that is still showing.
                    val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
                    if (dialog != null) dialog.onBackPressed() else compose.activity.onBackPressedDispatcher.onBackPressed()
                }
                // The device's main thread and clock run along with real time while it waits, for
                // up to seven minutes: long enough for the shortest pause (5 minutes) to end. The text
                // may show on the screen or outside it.
                "wait" -> for (tick in 0..4200) {
                    if (compose.onAllNodes(hasText(arg)).fetchSemanticsNodes().isNotEmpty() || outside().any { arg in it.second }) break
                    // There are 4201 ticks, 0 through 4200, each waiting 100 ms, which is about
                    // seven minutes. The check fails on the last tick only if the text is still
                    // absent.
                    check(tick < 4200) { "no \"$arg\" within seven minutes" }
                    Thread.sleep(100)
                    // The real sleep lets background threads make progress, while idleFor advances
                    // the main looper's clock by the same 100 ms.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    runStartedServices()
                }
                "open" -> sendLink(compose.activity, arg)
                "notify" -> statusNotifications().flatMap { it.actions.orEmpty().toList() }.first { it.title == arg }.actionIntent.send()
                "tile" -> (tile ?: Robolectric.setupService(PrilavexVpnTileService::class.java).also { tile = it }).run { onStartListening(); onClick() }
                "widget" -> widgetView().findViewById<android.view.View>(R.id.widget_root)!!.performClick()
                else -> error("unknown action: $action")
            }
            // Adding 1 numbers each action from 1 in the order of the non-blank lines; step 0 is
            // the start.
            step(index + 1, action)
        }
    }

    /** The first node that matches, scrolled into view where it lies in a scrolling container, as a user does. */
    private fun inView(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        // Not composed yet: a lazy list holds it further on.
        if (compose.onAllNodes(matcher).fetchSemanticsNodes().isEmpty() && compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty())
            // Only the first container that can scroll to a node is asked to bring the match into
            // composition.
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(matcher)
        return inView(compose.onAllNodes(matcher).onFirst())
    }

    /**
     * Scrolls only when some ancestor can scroll, because performScrollTo fails on a node with no
     * scrollable parent.
     */
    private fun inView(node: SemanticsNodeInteraction) =
        if (hasAnyAncestor(hasScrollAction()).matches(node.fetchSemanticsNode())) node.performScrollTo() else node

    private fun dialogOpen() = compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty()

    private fun statusNotifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private fun widgetView() = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId)

    private fun step(number: Int, action: String) {
        // The UI is idled, prompts answered, services run, then the UI idled again. Answering a
        // prompt or running a service can change the screen, so the second wait lets it settle
        // before the texts are read.
        compose.waitForIdle()
        // The system prompts, answered as a user would: notifications allowed, VPN consent given.
        answerPrompts(compose.activity)
        runStartedServices()
        compose.waitForIdle()
        // Switches are numbered in tree order over the unmerged tree, the same numbering that
        // toggle relies on.
        var switches = 0
        // From every node this collects its text pieces, its editable text, and a [switch N:
        // on/off] marker when it is toggleable.
        val texts = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text,
                        node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { "[switch ${++switches}: ${if (it == ToggleableState.On) "on" else "off"}]" })
            }
        println("[$number] $action\n    " + texts.joinToString(" | "))
        // Toasts and opened activities print every time they occur. The notification, tile and
        // widget print only through printChanged.
        outside().forEach { (what, now) -> if (what == "toast" || what == "opens") println("    $what: $now") else printChanged(action, what, now) }
        // Recorded after printing, so the next outside reports only toasts shown after this step.
        toastsShown = shadowOf(app).shownToasts.size
        opened.clear()
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val view = compose.activity.window.decorView
            // Screenshots are taken only under native graphics mode. The size is floored at 1
            // pixel because createBitmap rejects a width or height of zero.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            compose.runOnUiThread { view.draw(Canvas(bitmap)) }
            // Files are named by step number, so a rerun overwrites the previous screenshots.
            val file = File("target/launcher/step-$number.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("    screenshot: $file")
        }
    }

    /** What shows outside the screen: new toasts, activities the app opened, the notification, the tile and the widget. */
    private fun outside(): List<Pair<String, String>> {
        // Draining the started-activity queue returns each intent once, so each one reaches opened
        // only on the first call that sees it. Permission requests and empty intents are left out.
        generateSequence { shadowOf(app).nextStartedActivity }
            .filterNot { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS || it.filterEquals(Intent()) }
            // On the settings page the app opens for installing its update, the user allows it.
            .onEach { if (it.action == android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) shadowOf(app.packageManager).setCanRequestPackageInstalls(true) }
            .forEach { opened += "${it.action ?: it.component?.className}${it.data?.let { uri -> " $uri" } ?: ""}" }
        // Each notification becomes "title / text" followed by its action titles in brackets,
        // joined with "; ". The result is empty when there are none, which becomes none below.
        val notification = statusNotifications().joinToString("; ") { n: Notification ->
            "${n.extras.getCharSequence(Notification.EXTRA_TITLE)} / ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}" +
                n.actions.orEmpty().joinToString("") { " [${it.title}]" }
        }
        tile?.onStartListening()
        val views = widgetView()
        // The toast text is read by reflection from the shadow's text field.
        return shadowOf(app).shownToasts.drop(toastsShown).map { "toast" to ReflectionHelpers.getField<String>(shadowOf(it), "text") } +
            opened.map { "opens" to it } + ("notification" to notification.ifEmpty { "none" }) +
            listOfNotNull(tile?.qsTile?.let { "tile" to "${if (it.state == android.service.quicksettings.Tile.STATE_ACTIVE) "active" else "inactive"}, ${it.label}" }) +
            ("widget" to listOf(R.id.widget_status, R.id.widget_location).joinToString(" | ") { views.findViewById<TextView>(it)!!.text })
    }

    /** Prints what shows outside the screen when it has changed since the last step, or was just tapped. */
    private fun printChanged(action: String, what: String, now: String) {
        // put returns the previous value, so a first report or a change prints. An action named
        // tile or widget also prints that item unchanged, because action then equals what.
        if (lastShown.put(what, now) != now || action == what) println("    $what: $now")
    }
}
