/*
 * Robolectric tests of connecting, disconnecting and the effects of a connection for a signed-in
 * user. Each test acts through the main screen or the notification. It then checks TunnelManager's
 * state values, the config held by goBackend, and the peer list served by standin. Conditions that
 * settle on other threads are awaited with eventually.
 */
package com.prilavex.shield

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ShieldPreferences

private const val USER = "connect.user@gmail.com"

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    @get:Rule(order = 0) val install = FreshInstall(signedInAs = USER)
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule(order = 1) val compose = createAndroidComposeRule(MainActivity::class.java, kotlinx.coroutines.Dispatchers.Main)

    /**
     * Keyed by each device's public key, so has(publicKey) is the test for a peer registered at
     * the server.
     */
    private fun peers() = JSONObject(standin("peers")).getJSONObject("peers")

    @Test
    fun connectsAndDisconnectsASignedInTrialUser() {
        // The second value of the pair is the public key, which is the key peers() lists this
        // device under.
        val publicKey = ShieldPreferences.getWireGuardKeyPair().second
        // The address the device is seen from before connecting, shown once the app has looked it up.
        val homeIp = java.net.URL("https://api.ipify.org").readText().trim()
        eventually { TunnelManager.currentPublicIp.value == homeIp }
        tapConnect(compose)

        assertTrue(TunnelManager.isConnected.value)
        val peer = peers().getJSONObject(publicKey)
        // With no location chosen, connect asks for the optimal one.
        assertEquals(TunnelManager.getOptimalCountryGroup().code, peer.getString("country_code"))
        val config = goBackend.getConfig()
        // The /32 suffix marks a single-host address: the peer's client_ip is expected as the
        // interface Address with that suffix.
        assertEquals(peer.getString("client_ip") + "/32", config.getInterfaceValue("Address"))
        assertEquals("1.1.1.1, 8.8.8.8", config.getInterfaceValue("DNS"))
        compose.onNodeWithText("CONNECTED").assertExists()
        // The public IP is now the server's, as the stand-in sees the device through it.
        eventually { TunnelManager.currentPublicIp.value == peer.getString("public_ip") }

        compose.onNodeWithText("Disconnect").performClick()
        // The peer's removal at the server is awaited before the local connected flag is checked.
        eventually { !peers().has(publicKey) }
        assertFalse(TunnelManager.isConnected.value)
        eventually { TunnelManager.currentPublicIp.value == homeIp }
    }

    @Test
    fun aConnectWhileTheLastDisconnectStillCallsTheServersEndsConnected() {
        val publicKey = ShieldPreferences.getWireGuardKeyPair().second
        tapConnect(compose)
        // The device sync API takes a second to answer the disconnect.
        standin("slow?path=/api/vpn/disconnect&ms=1000")
        compose.onNodeWithText("Disconnect").performClick()
        // Only the tunnel config has to clear here; the delayed server call for the disconnect is
        // still pending, so the reconnect overlaps it.
        eventually { goBackend.getConfig() == null }
        tapConnect(compose)
        // Past the disconnect's answer, its cleanup has run.
        Thread.sleep(1500)
        // This passes only if the first disconnect's late cleanup left the new connection in
        // place.
        eventually { TunnelManager.currentPublicIp.value == peers().getJSONObject(publicKey).getString("public_ip") }
        assertTrue(TunnelManager.isConnected.value)
        assertTrue(goBackend.getConfig() != null)
        compose.onNodeWithText("CONNECTED").assertExists()
    }

    @Test
    fun connectIsRefusedForAnExpiredAccount() {
        standin("set-account?email=$USER&expires_days=-1")
        tapConnect(compose)
        assertFalse(TunnelManager.isConnected.value)
        assertTrue(goBackend.getConfig() == null)
        compose.onNodeWithText("DISCONNECTED").assertExists()
    }

    @Test
    fun theNotificationsDisconnectEndsTheSession() {
        tapConnect(compose)
        // single() throws unless exactly one notification was posted once the started services
        // have run.
        runStartedServices()
        val manager = compose.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertTrue(shadowOf(notification).contentText.toString().startsWith("Connected"))
        val disconnect = notification.actions.single { it.title == "DISCONNECT" }
        disconnect.actionIntent.send()
        runStartedServices()
        eventually { !TunnelManager.isConnected.value && goBackend.getConfig() == null }
        // Services are run once more after the UI settles, and only then is the notification list
        // expected to be empty.
        compose.waitForIdle()
        runStartedServices()
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun theSessionTimerCountsConnectedTimeForTheDay() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Reading the day's total before
        // connecting means only a 2-second increase is required.
        val day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)
        val before = ShieldPreferences.getDaySeconds(day)
        tapConnect(compose)
        eventually { TunnelManager.liveSessionSeconds.value >= 2 && ShieldPreferences.getDaySeconds(day) >= before + 2 }
        // Advancing the main looper's clock moves the timer text past zero. The two assertions
        // together require minutes 00 and a seconds value from 1 to 9, for example 00:00:04.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        compose.waitForIdle()
        compose.onNodeWithText("00:00:00").assertDoesNotExist()
        compose.onNodeWithText("00:00:0", substring = true).assertExists()
    }

    @Test
    fun theOnlineIndicatorFollowsTheNetwork() {
        compose.onNodeWithText("Online").assertExists()
        val cm = compose.activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        // The capability is removed in the shadow of the active network, and the clock is then
        // advanced 3 seconds so the app's network state can follow.
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).removeCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        compose.onNodeWithText("Offline").assertExists()
    }

    @Test
    fun pingEstimatesFollowTheUserLocationAndPickTheBestCity() {
        TunnelManager.detectUserLocationAndCalculatePings()
        val us = unnamed.CountryData.countries.first { it.code == "US" }
        val newYork = us.cities.first { it.name == "New York" }
        // New York's latency must equal calculateDynamicPing given its coordinates and base ping.
        // After that, bestCity must be the city with the lowest latency and defaultCity the first
        // city listed.
        eventually { newYork.latency == TunnelManager.calculateDynamicPing(newYork.latitude, newYork.longitude, newYork.ping) }
        assertEquals(us.cities.minBy { it.latency }, us.bestCity())
        assertEquals(us.cities.first(), us.defaultCity())
    }
}
