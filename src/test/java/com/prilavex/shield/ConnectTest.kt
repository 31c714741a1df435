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

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    @get:Rule(order = 0) val install = FreshInstall()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun tapConnect() {
        compose.onNodeWithText("Connect").performClick()
        compose.waitForIdle()
        answerPrompts(compose.activity)
        eventually { !TunnelManager.isConnecting.value }
        compose.waitForIdle()
    }

    private fun peers() = JSONObject(standin("peers")).getJSONObject("peers")

    @Test
    fun connectsAndDisconnectsASignedInTrialUser() {
        signIn("trial-connect@mail.example", plan = "starter", days = 3)
        val publicKey = ShieldPreferences.getWireGuardKeyPair().second
        // The address the device is seen from before connecting, shown once the app has looked it up.
        val homeIp = java.net.URL("https://api.ipify.org").readText().trim()
        eventually { TunnelManager.currentPublicIp.value == homeIp }
        tapConnect()

        assertTrue(TunnelManager.isConnected.value)
        val peer = peers().getJSONObject(publicKey)
        // With no location chosen, connect asks for the optimal one.
        assertEquals(TunnelManager.getOptimalCountryGroup().code, peer.getString("country_code"))
        val config = goBackend.getConfig()
        assertEquals(peer.getString("client_ip") + "/32", config.getInterfaceValue("Address"))
        assertEquals("1.1.1.1, 8.8.8.8", config.getInterfaceValue("DNS"))
        compose.onNodeWithText("CONNECTED").assertExists()
        // The public IP is now the server's, as the stand-in sees the device through it.
        eventually { TunnelManager.currentPublicIp.value == peer.getString("public_ip") }

        compose.onNodeWithText("Disconnect").performClick()
        eventually { !peers().has(publicKey) }
        assertFalse(TunnelManager.isConnected.value)
        eventually { TunnelManager.currentPublicIp.value == homeIp }
    }

    @Test
    fun connectIsRefusedForAnExpiredAccount() {
        signIn("expired-connect@mail.example")
        standin("set-account?email=expired-connect@mail.example&expires_days=-1")
        tapConnect()
        assertFalse(TunnelManager.isConnected.value)
        assertTrue(goBackend.getConfig() == null)
        compose.onNodeWithText("DISCONNECTED").assertExists()
    }

    @Test
    fun theNotificationsDisconnectEndsTheSession() {
        signIn("notify-connect@mail.example")
        tapConnect()
        runStartedServices()
        val manager = compose.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertTrue(shadowOf(notification).contentText.toString().startsWith("Connected"))
        val disconnect = notification.actions.single { it.title == "DISCONNECT" }
        disconnect.actionIntent.send()
        runStartedServices()
        eventually { !TunnelManager.isConnected.value && goBackend.getConfig() == null }
        compose.waitForIdle()
        runStartedServices()
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun theSessionTimerCountsConnectedTimeForTheDay() {
        signIn("timer-connect@mail.example")
        val day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)
        val before = ShieldPreferences.getDaySeconds(day)
        tapConnect()
        eventually { TunnelManager.liveSessionSeconds.value >= 2 }
        assertTrue(ShieldPreferences.getDaySeconds(day) >= before + 2)
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText("00:00:02").assertExists()
    }

    @Test
    fun theOnlineIndicatorFollowsTheNetwork() {
        compose.onNodeWithText("Online").assertExists()
        val cm = compose.activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).removeCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        compose.mainClock.advanceTimeBy(3_500)
        compose.onNodeWithText("Offline").assertExists()
    }

    @Test
    fun pingEstimatesFollowTheUserLocationAndPickTheBestCity() {
        TunnelManager.detectUserLocationAndCalculatePings()
        val us = unnamed.CountryData.countries.first { it.code == "US" }
        val newYork = us.cities.first { it.name == "New York" }
        eventually { newYork.latency == TunnelManager.calculateDynamicPing(newYork.latitude, newYork.longitude, newYork.ping) }
        assertEquals(us.cities.minBy { it.latency }, us.bestCity())
        assertEquals(us.cities.first(), us.defaultCity())
    }
}
