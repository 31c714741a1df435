/*
 * Checks pausing the connected tunnel from the home screen and resuming it in three ways, driving
 * the Compose UI under Robolectric. connect and pauseFromHome leave the tunnel paused with no
 * backend config, and pausedWithTheService rebuilds the foreground status service from the intent
 * the connect queued, so its notification can be read and its action fired. TunnelManager's
 * isConnected, isSnoozed and isConnecting flows carry the shared state the tests wait on. The
 * FreshInstall rule resets that state before each test.
 */
package com.prilavex.shield

import android.app.Notification
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PauseTest {
    /**
     * Rule order 0 runs FreshInstall before the compose rule launches MainActivity, so the
     * signed-in account and cleared singletons are in place when the activity starts.
     */
    @get:Rule(order = 0) val install = FreshInstall(signedInAs = "pause.user@gmail.com")
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule(order = 1) val compose = createAndroidComposeRule(MainActivity::class.java, kotlinx.coroutines.Dispatchers.Main)

    private fun connect() {
        tapConnect(compose)
        assertTrue(TunnelManager.isConnected.value)
    }

    private fun pauseFromHome() {
        compose.onNodeWithText("Pause").performClick()
        compose.onNodeWithText("Pause VPN Protection").assertExists()
        compose.onNodeWithText("5 minutes").performClick()
        // The pause takes the tunnel down asynchronously, so this waits up to 5 s for both flows;
        // getConfig returning null then shows the backend holds no config.
        compose.waitUntil(5_000) { TunnelManager.isSnoozed.value && !TunnelManager.isConnected.value }
        compose.onNodeWithText("PAUSED").assertExists()
        assertNull(goBackend.getConfig())
    }

    /** Connected, then paused from the home screen, with the status service the connect started running. */
    private fun pausedWithTheService(): ServiceController<PrilavexVpnForegroundService> {
        connect()
        // Read before pausing because nextStartedService removes the intent it returns, and this
        // one is the start that the connect made.
        val started = shadowOf(compose.activity.application).nextStartedService
        pauseFromHome()
        // Built from that intent and taken through onCreate and onStartCommand with start id 1, so
        // the service posts its notification for the paused state.
        return Robolectric.buildService(PrilavexVpnForegroundService::class.java, started).create().startCommand(0, 1)
    }

    private fun resumeNowFromTheNotification(service: ServiceController<PrilavexVpnForegroundService>) {
        // Finds the action by its title; first throws and fails the test if the notification
        // carries no such action.
        val resume = shadowOf(service.get()).lastForegroundNotification.actions.first { it.title == "RESUME NOW" }
        // savedIntent is the intent inside the action's PendingIntent; delivering it with start id
        // 2 stands for the system passing the tap to the running service.
        service.withIntent(shadowOf(resume.actionIntent).savedIntent).startCommand(0, 2)
    }

    @Test
    fun pauseThenResumeNowFromTheNotificationThenCancel() {
        val service = pausedWithTheService()
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertTrue(notification.extras.getString(Notification.EXTRA_TITLE)!!.startsWith("Acme Tunnel • Paused ("))
        resumeNowFromTheNotification(service)
        compose.waitUntil(10_000) { TunnelManager.isConnected.value }
        assertFalse(TunnelManager.isSnoozed.value)
        assertNotNull(goBackend.getConfig())
        service.destroy()

        pauseFromHome()
        // While paused the home screen offers this control, which must end both the pause and the
        // connection.
        compose.onNodeWithText("Cancel Pause & Disconnect").performClick()
        compose.waitForIdle()
        assertFalse(TunnelManager.isSnoozed.value)
        assertFalse(TunnelManager.isConnected.value)
        compose.onNodeWithText("DISCONNECTED").assertExists()
    }

    @Test
    fun aResumeTheServerRefusesTakesThePausedNotificationDown() {
        val service = pausedWithTheService()
        // Marks the account inactive at the server, so the resume below is refused.
        standin("set-account?email=pause.user@gmail.com&active=0")
        resumeNowFromTheNotification(service)
        // The service must stop itself and connecting must settle to false; eventually runs the
        // main looper so the resume's work can finish.
        eventually { !TunnelManager.isConnecting.value && shadowOf(service.get()).isStoppedBySelf }
        assertFalse(TunnelManager.isConnected.value)
    }

    @Test
    fun theEndOfAPauseResumesProtection() {
        val context = compose.activity.applicationContext
        TunnelManager.snooze(context, 5)
        // A snooze while disconnected is ignored: the flag stays false.
        assertFalse("no pause while disconnected", TunnelManager.isSnoozed.value)

        connect()
        TunnelManager.snooze(context, 5)
        compose.waitUntil(5_000) { !TunnelManager.isConnected.value }
        // Runs the countdown directly with a length of 2 on an IO coroutine, so the test need not
        // wait out the 5 that snooze was given.
        CoroutineScope(Dispatchers.IO).launch { snoozeCountdownCoroutine(2, context) }
        // The countdown hands the resume to the main thread.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); TunnelManager.isConnected.value }
        assertFalse(TunnelManager.isSnoozed.value)
        assertNotNull(goBackend.getConfig())
        assertEquals("Pause ended • Resuming Shield VPN protection...", ShadowToast.getTextOfLatestToast())
    }
}
