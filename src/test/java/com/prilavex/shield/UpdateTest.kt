package com.prilavex.shield

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UpdateManager

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule(order = 0) val install = FreshInstall()
    /** The servers offer the installed version, and the process holds no update. */
    @get:Rule(order = 1) val installedVersion = object : ExternalResource() {
        override fun before() { standin("version?versionCode=1&versionName=1.0&forceUpdate=0"); newProcess() }
        override fun after() { standin("version?versionCode=1&versionName=1.0&forceUpdate=0") }
    }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /** A new process: no update held, shown or dismissed in memory. */
    private fun newProcess() {
        UpdateManager::class.java.getDeclaredField("dismissed").apply { isAccessible = true }.setBoolean(null, false)
        UpdateManager.updateInfoState.value = null
        UpdateManager.progressState.value = null
    }

    /** The app's update check, as MainActivity starts it, run to its end. */
    private fun check() {
        UpdateManager.checkForUpdate(compose.activity)
        awaitChecks()
    }
    private fun awaitChecks() = runBlocking { UpdateManager.scope.coroutineContext[Job]!!.children.toList().joinAll() }
    private fun offered() = compose.onAllNodesWithText("UPDATE NOW").fetchSemanticsNodes().isNotEmpty()

    @Test
    fun onlyANewerVersionShowsTheDialog() {
        awaitChecks()
        compose.waitForIdle()
        assertEquals(false, offered())

        standin("version?versionCode=2&versionName=2.0")
        check()
        compose.waitUntil(5000) { offered() }
        compose.onNodeWithText("New Update Available!").assertExists()
        compose.onNodeWithText("Version 2.0").assertExists()
        compose.onNodeWithText("Bug fixes and improvements.").assertExists()
    }

    /** Taps UPDATE NOW and waits for the screen the finished download opens; true if the dialog showed 100%. */
    private fun updateNowOpens(action: String): Pair<Intent, Boolean> {
        compose.onNodeWithText("UPDATE NOW").performClick()
        val shadow = shadowOf(compose.activity)
        var opened: Intent? = null
        var shownFull = false
        compose.waitUntil(10000) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            shownFull = shownFull || compose.onAllNodesWithText("100%").fetchSemanticsNodes().isNotEmpty()
            opened = generateSequence { shadow.nextStartedActivity }.firstOrNull { it.action == action }
            opened != null
        }
        return opened!! to shownFull
    }

    @Test
    fun updateNowDownloadsAndStartsTheInstallerOnceInstallsAreAllowed() {
        standin("version?versionCode=2&versionName=2.0")
        check()
        // Installs from this app are not allowed yet: the download ends on the settings screen that allows them.
        val (settings, _) = updateNowOpens(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        assertEquals("package:com.prilavex.shield", settings.data.toString())

        shadowOf(compose.activity.packageManager).setCanRequestPackageInstalls(true)
        val (installer, shownFull) = updateNowOpens(Intent.ACTION_VIEW)
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertEquals("content://com.prilavex.shield.provider/downloads/prilavex-update.apk", installer.data.toString())
        assertTrue(shownFull)
        assertNull(UpdateManager.progressFlow.value)
        compose.waitForIdle()
        assertEquals(false, offered())
    }

    @Test
    fun laterStoresTheDismissedVersionUnlessTheUpdateIsForced() {
        standin("version?versionCode=2&versionName=2.0")
        check()
        compose.onNodeWithText("LATER").performClick()
        compose.waitForIdle()
        assertEquals(false, offered())
        val prefs = compose.activity.getSharedPreferences("prilavex_update_prefs", Context.MODE_PRIVATE)
        assertEquals(2, prefs.getInt("dismissed_version_code", 0))

        // The next start checks again and offers nothing: that version was dismissed.
        newProcess()
        check()
        assertNull(UpdateManager.updateInfoFlow.value)

        // A forced update is offered all the same, and LATER leaves it in view.
        newProcess()
        standin("version?forceUpdate=1")
        check()
        compose.onNodeWithText("LATER").performClick()
        compose.waitForIdle()
        assertEquals(true, offered())
    }
}
