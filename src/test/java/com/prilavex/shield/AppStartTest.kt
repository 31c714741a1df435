/*
 * Checks which screen MainActivity opens on, first with no one signed in and then after signIn.
 * createEmptyComposeRule launches nothing, so each test starts the activity itself with
 * ActivityScenario after any signIn call, and use closes it at the end.
 */
package com.prilavex.shield

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Order 0 applies this rule before the compose rule, so it is set up before any launch.
     */
    @get:Rule(order = 0) val install = FreshInstall()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun signedOutStartShowsTheWelcomeScreen() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Start Free Trial").assertExists()
            compose.onNodeWithText("Log In").assertExists()
        }
    }

    @Test
    fun signedInStartShowsTheMainScreenWithItsControls() {
        signIn("start.user@gmail.com")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("DISCONNECTED").assertExists()
            compose.onNodeWithText("Connect").assertExists()
        }
    }
}
