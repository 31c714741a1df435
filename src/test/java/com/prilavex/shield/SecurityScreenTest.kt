/*
 * Drives the Security screen of a connected app and checks each change in three places: the toast,
 * the record the server keeps (read through standin("peers")), and the values in GoBackend's
 * applied config. connectAs signs in a fresh account on a given plan and seeds preferences before
 * tapping Connect, so each test starts from a known plan and settings. tapSwitch reopens the
 * screen and picks a switch by its position among the toggleable nodes. awaitToast clears
 * ShadowToast after a match, so a later wait for the same text needs a new toast. The plan decides
 * the DNS list and whether gaming mode raises the MTU.
 */
package com.prilavex.shield

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ShieldPreferences

@RunWith(RobolectricTestRunner::class)
class SecurityScreenTest {
    @get:Rule(order = 0) val install = FreshInstall(signedInAs = "security.user@gmail.com")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    // The screen's switches in order: threat protection, adult site blocking, gaming mode, split tunneling.
    private val threat = 0; private val adult = 1; private val gaming = 2

    private fun connectAs(plan: String, vararg prefs: Pair<String, Any>) {
        // The nanoTime suffix gives every call a new address, so create-account never meets an
        // existing account.
        signIn("security${System.nanoTime()}@example.com", plan)
        val editor = ShieldPreferences.prefs.edit()
        // Only Boolean and String values are handled; any other type fails the cast with a
        // ClassCastException.
        prefs.forEach { (k, v) -> if (v is Boolean) editor.putBoolean(k, v) else editor.putString(k, v as String) }
        // apply updates the in-memory values at once, so the connect below already reads them.
        editor.apply()
        tapConnect(compose)
        assertTrue(TunnelManager.isConnected.value)
    }

    // The home screen's control, a row of the scrolling screen, a dialog's button.
    private fun openSecurity() = compose.onNodeWithText("Security").performScrollTo().performClick()
    private fun tap(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()
    private fun click(text: String) = compose.onNodeWithText(text).performClick()
    private fun await(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    private fun tapSwitch(index: Int) {
        openSecurity()
        // performScrollTo brings a switch below the fold into view before the click.
        compose.onAllNodes(isToggleable())[index].performScrollTo().performClick()
    }
    private fun awaitToast(text: String) {
        eventually { ShadowToast.getTextOfLatestToast() == text }
        // Cleared so a later awaitToast for the same text waits for a new toast instead of
        // matching this one.
        ShadowToast.reset()
    }
    /**
     * Reads a key of the Interface section of the config the backend last applied.
     */
    private fun iface(key: String) = goBackend.config.getInterfaceValue(key)

    @Test
    fun threatProtectionTellsTheServerAndRestartsTheTunnelWithThePlansDns() {
        // Adult blocking is off and quad9 is chosen, so DNS is quad9's pair with threat protection
        // off and the plan's threat list with it on.
        connectAs("ultra", "key_adult_site_blocking" to false, "key_custom_dns" to "quad9")
        tapSwitch(threat)
        awaitToast("Threat Protection disabled")
        // The peers record shows the switch reached the server as its adblock flag.
        assertEquals(false, JSONObject(standin("peers")).getBoolean("adblock"))
        assertEquals("9.9.9.9, 149.112.112.112", iface("DNS"))

        tapSwitch(threat)
        awaitToast("Threat Protection enabled: Ads & Trackers blocked")
        assertEquals(true, JSONObject(standin("peers")).getBoolean("adblock"))
        assertEquals("94.140.14.14, 1.1.1.2", iface("DNS"))
        compose.onNodeWithText("CONNECTED").assertExists()
    }

    @Test
    fun aRestartThatLeavesTheTunnelDownEndsTheSessionAndSaysWhy() {
        connectAs("ultra")
        // The real backend is kept so the wrapper below can still pass the DOWN transition to it.
        val device = goBackend
        // The device takes the tunnel down but refuses to bring it back up.
        TunnelManager.backend = Backend { tunnel, state, config ->
            if (state == Tunnel.State.UP) throw IllegalStateException("VPN permission revoked") else device.setState(tunnel, state, config)
        }
        tapSwitch(threat)
        awaitToast("Connection error: VPN permission revoked")
        // After the failed restart the session's peer is removed at the server, leaving the peers
        // object empty.
        eventually { JSONObject(standin("peers")).getJSONObject("peers").length() == 0 }
        await("DISCONNECTED")
    }

    @Test
    fun adultSiteBlockingFromTheSwitchAndFromItsDialog() {
        connectAs("one_plus")
        // one_plus with default settings starts with adult filtering on, giving the three-server
        // list; turning it off falls back to the two-server threat list.
        assertEquals("94.140.14.15, 185.228.168.10, 1.1.1.3", iface("DNS"))
        tapSwitch(adult)
        awaitToast("Adult Filter OFF")
        assertEquals("94.140.14.14, 1.1.1.2", iface("DNS"))

        openSecurity()
        // Tapping the row's description rather than its switch opens a dialog whose Turn on
        // applies the filter.
        tap("Prevent exposure to adult content online.")
        click("Turn on")
        awaitToast("Adult Filter ON")
        assertEquals("94.140.14.15, 185.228.168.10, 1.1.1.3", iface("DNS"))
    }

    @Test
    fun gamingModeRaisesTheMtuOnlyForOnePlusOrUltra() {
        connectAs("starter")
        tapSwitch(gaming)
        // On starter the same toast appears but the MTU stays 1280; only the upgraded plan below
        // raises it to 1380.
        awaitToast("Gaming Mode ON: MTU 1380 & Sub-15ms low-latency keepalive active")
        assertEquals("1280", iface("MTU"))

        // Signing in again moves the session to a one_plus account; the first tap turns gaming
        // off, since it was left on, and the second turns it on under the new plan.
        signIn("gamer${System.nanoTime()}@example.com", "one_plus")
        tapSwitch(gaming)
        awaitToast("Gaming Mode OFF: Standard profile restored")
        tapSwitch(gaming)
        awaitToast("Gaming Mode ON: MTU 1380 & Sub-15ms low-latency keepalive active")
        assertEquals("1380", iface("MTU"))
        // The keepalive is read from the first peer's key-value map.
        assertEquals("15", goBackend.config.peers[0]["persistentkeepalive"])
    }

    @Test
    fun dnsProviderAndThreatModeAreChosenOnTheScreen() {
        connectAs("starter")
        assertEquals("1.1.1.1, 8.8.8.8", iface("DNS"))
        openSecurity()
        tap("Quad9 Threat Intelligence")
        awaitToast("Active DNS: Quad9 Threat Intelligence DNS")
        assertEquals("9.9.9.9, 149.112.112.112", iface("DNS"))

        tap("Always")
        // The threat mode is checked as a saved preference, not through the tunnel.
        assertEquals("always", ShieldPreferences.getThreatMode())
    }

    @Test
    fun leakTestAndKillSwitchGuide() {
        openSecurity()
        tap("Run DNS Leak Test")
        // With no connection the leak test reports that DNS is not encrypted.
        await("VPN is off • DNS queries are not encrypted")
        click("Done")

        tap("Android System Kill Switch")
        click("Open VPN Settings")
        // Drains every activity the screen started, since others may have been queued before the
        // settings one.
        val started = generateSequence { shadowOf(compose.activity).nextStartedActivity }.map { it.action }.toList()
        assertTrue(Settings.ACTION_VPN_SETTINGS in started)
    }

    @Test
    fun splitTunnelingSavedWithTwoApps() {
        installLauncherApps(compose.activity, "Maps" to "com.example.maps", "Mail" to "com.example.mail")
        connectAs("starter")
        openSecurity()

        // Saved while off, the screen's switch stays off.
        tap("Split Tunneling (App Bypass)")
        click("Save")
        awaitToast("Split Tunneling OFF: All apps routing through VPN")
        compose.onNodeWithText("Allow selected apps to connect directly without VPN.").assertExists()

        tap("Split Tunneling (App Bypass)")
        // The first toggleable node inside the dialog is its enable switch; the screen's own
        // switches lie outside the dialog.
        compose.onAllNodes(isToggleable() and hasAnyAncestor(isDialog()))[0].performClick()
        await("Maps")
        click("Maps")
        click("Mail")
        click("Save")
        // The saved list holds the preset smartBankingApps as well as the two chosen, so the count
        // adds them.
        val count = ShieldPreferences.smartBankingApps.size + 2
        awaitToast("Split Tunneling ON: $count apps bypassing VPN")
        val excluded = goBackend.config.getInterfaceList("ExcludedApplications")
        // containsAll rather than equality, because the preset apps are excluded as well.
        assertTrue(excluded.containsAll(listOf("com.example.maps", "com.example.mail")))
        compose.onNodeWithText("Active: $count apps bypass VPN", substring = true).assertExists()
    }
}
