/*
 * Tests of choosing a location and connecting to it for a signed-in user. chooseManchester opens
 * the list from the button that shows the current server name, filters by a partial name and picks
 * the city. connect taps connect and asserts that the tunnel is up. The checks read the device
 * record from standin and the interface address from goBackend's config.
 */
package com.prilavex.shield

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationsTest {
    @get:Rule(order = 0) val install = FreshInstall(signedInAs = "locations.user@gmail.com")
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule(order = 1) val compose = createAndroidComposeRule(MainActivity::class.java, kotlinx.coroutines.Dispatchers.Main)

    private fun chooseManchester() {
        // A substring match is used because the selected name may be only part of the button's
        // text.
        compose.onNodeWithText(TunnelManager.selectedServerName.value, substring = true).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("manch")
        compose.onNodeWithText("Manchester").performClick()
    }

    private fun connect() {
        tapConnect(compose)
        assertTrue(TunnelManager.isConnected.value)
    }

    @Test
    fun searchMatchesACityAndTheDedicatedServerTabListsTheUnitedKingdom() {
        compose.onNodeWithText("DEFAULT LOCATION").performClick()
        // A partial, lower-case query matches a city name and keeps its country, while a country
        // with no matching city drops out.
        compose.onNode(hasSetTextAction()).performTextInput("glasg")
        compose.onNodeWithText("United Kingdom").assertExists()
        compose.onNodeWithText("Glasgow").assertExists()
        compose.onNodeWithText("Germany").assertDoesNotExist()
        compose.onNodeWithContentDescription("Clear").performClick()
        compose.onNodeWithText("Dedicated server").performClick()
        compose.onNodeWithText("United Kingdom").assertExists()
    }

    @Test
    fun aCityChosenWhileDisconnectedIsWhereConnectGoes() {
        chooseManchester()
        compose.onNodeWithText("\uD83C\uDDEC\uD83C\uDDE7 United Kingdom").assertExists()
        connect()
        val device = JSONObject(standin("account?email=locations.user@gmail.com")).getJSONArray("devices").getJSONObject(0)
        assertEquals("GB_MANCHESTER", device.getString("city_code"))
        assertTrue(goBackend.getConfig()!!.getInterfaceList("Address")[0].startsWith("10.66.5."))
    }

    @Test
    fun switchingWhileConnectedBringsTheTunnelBackOnTheNewLocation() {
        connect()
        val before = goBackend.getConfig()!!.getInterfaceList("Address")[0]
        chooseManchester()
        // After a choice made while connected, the screen shows Change location, and the switch is
        // then started with the Connect tap.
        compose.onNodeWithText("Change location").assertExists()
        compose.onNodeWithText("Connect").performClick()
        // Waits up to 10 seconds for the tunnel to be up and the switch flag cleared, so the
        // address read next belongs to the new tunnel.
        compose.waitUntil(10_000) { TunnelManager.isConnected.value && !TunnelManager.isSwitchingLocation.value }
        val address = goBackend.getConfig()!!.getInterfaceList("Address")[0]
        // On failure the message shows both addresses. The new address must differ from the old
        // one and carry the same prefix as in the disconnected case.
        assertTrue("$before -> $address", address.startsWith("10.66.5.") && address != before)
        compose.onNodeWithText("Manchester").assertExists()
        compose.onNodeWithText("IP: " + TunnelManager.currentPublicIp.value).assertExists()
    }
}
