package com.prilavex.shield

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule(order = 0) val install = FreshInstall()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnTheMainScreenWithItsControls() {
        compose.onNodeWithText("DISCONNECTED").assertExists()
        compose.onNodeWithText("Connect").assertExists()
    }

    @Test
    fun connectWithoutAnAccountEndsDisconnected() {
        compose.onNodeWithText("Connect").performClick()
        compose.waitForIdle()
        assertFalse(TunnelManager.isConnecting.value)
        assertFalse(TunnelManager.isConnected.value)
        compose.onNodeWithText("DISCONNECTED").assertExists()
    }
}
