/*
 * Robolectric UI tests for the account screen. The first rule is given USER as signedInAs, then
 * the compose rule launches MainActivity. Each test taps visible text, waits for the expected
 * screen, and then checks the stored state in ShieldPreferences or the account record returned by
 * standin.
 */
package com.prilavex.shield

import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.ShieldPreferences

/**
 * A single account for the whole class: the rule, the standin queries and the on-screen checks all
 * use it.
 */
private const val USER = "account.user@gmail.com"

// A phone's height: the account screen's controls do not fit Robolectric's default 470dp.
@Config(qualifiers = "h800dp")
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Order 0 makes this the outer rule, so its setup finishes before the order 1 rule launches
     * MainActivity.
     */
    @get:Rule(order = 0) val install = FreshInstall(signedInAs = USER)
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule(order = 1) val compose = createAndroidComposeRule(MainActivity::class.java, kotlinx.coroutines.Dispatchers.Main)

    /**
     * Requiring a click action picks the button even when the same text also appears as plain
     * text. onNode still throws if two clickable nodes share the text.
     */
    private fun tap(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()
    /**
     * The dialog ancestor separates a confirm button from a screen button with the same label, as
     * with the two Log Out taps.
     */
    private fun tapInDialog(text: String) = compose.onNode(hasText(text) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
    /**
     * The condition holds once at least one node with the text exists, whether or not it is
     * clickable.
     */
    private fun waitFor(text: String) = eventually { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    private fun account() = JSONObject(standin("account?email=$USER"))
    private fun link(uri: String) = sendLink(compose.activity, uri)
    /** Waits, letting the main screen compose meanwhile (as its frames run on a device), until the condition holds. */
    private fun settle(condition: () -> Boolean) = eventually { compose.waitForIdle(); condition() }

    /**
     * Waiting for the Account Info heading before returning keeps later taps from running against
     * the previous screen.
     */
    private fun openAccount() {
        tap("Account")
        waitFor("Account Info")
    }

    @Test
    fun accountScreenShowsTheSignedInAccountAndRefreshPicksUpAPlanChange() {
        openAccount()
        compose.onNodeWithText(USER).assertExists()
        compose.onNodeWithText("STARTER").assertExists()
        compose.onNodeWithText("ACTIVE").assertExists()
        standin("set-account?email=$USER&plan=prilavex_one_plus")
        tap("Refresh")
        waitFor("PRILAVEX ONE PLUS")
    }

    @Test
    fun logOutReturnsToTheWelcomeScreenAndConnectIsThenRefused() {
        openAccount()
        tap("Log Out")
        tapInDialog("Log Out")
        waitFor("Start Free Trial")
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast())
        var refusal = ""
        // The code comes from the failure callback's second argument. If that callback never runs,
        // refusal stays empty and the assertion fails.
        TunnelManager.connect(compose.activity, {}) { _, code, _ -> refusal = code }
        assertEquals("SUBSCRIPTION_REQUIRED", refusal)
    }

    @Test
    fun deleteRemovesTheAccountAtTheStandinAndEndsTheSession() {
        openAccount()
        tap("Delete Account")
        tapInDialog("Delete")
        // Waiting for the welcome screen first means the preference checks run only after the
        // delete flow has finished.
        waitFor("Start Free Trial")
        assertTrue(account().getBoolean("deleted"))
        assertEquals("", ShieldPreferences.getAuthToken())
        assertFalse(ShieldPreferences.isLoggedIn())
    }

    @Test
    fun logInFromTheAccountScreenWithAWrongThenTheRightPassword() {
        // The session ended on the device (as a refused token ends it); the account is still there.
        ShieldPreferences.setLoggedIn(false)
        openAccount()
        // Each round reopens the dialog with Log In, and hasSetTextAction then finds its only text
        // field.
        for (password in listOf("wrong-password", "secret123")) {
            tap("Log In")
            compose.onNode(hasSetTextAction()).performTextReplacement(password)
            tapInDialog("OK")
            compose.waitForIdle()
            // The comparison is false in the first round and true in the second, so one line
            // checks both outcomes.
            assertEquals(password == "secret123", ShieldPreferences.isLoggedIn())
        }
        waitFor(USER)
    }

    @Test
    fun checkoutOpensTheStandinPageOfANewUnpaidInvoiceAndItsPaidResultRefreshesThePlan() {
        openAccount()
        tap("Change Plan")
        tap("Subscribe")
        var opened: Intent? = null
        eventually {
            // The sequence drains the started activities until null and keeps the first VIEW
            // intent. Launches before it are consumed and dropped.
            opened = generateSequence { shadowOf(compose.activity.application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            opened != null
        }
        val invoice = account().getJSONArray("invoices").getJSONObject(0)
        assertEquals(invoice.getString("payment_url"), opened!!.dataString)
        assertEquals("unpaid", invoice.getString("status"))
        // The plans open on Nova One for two years.
        assertEquals("prilavex_one", invoice.getString("plan"))
        assertEquals("two_years", invoice.getString("billing_cycle"))

        val id = invoice.getString("invoice_id")
        // The invoice is marked paid in the record before the result link arrives, so a plan fetch
        // triggered by the link can see the change.
        standin("pay?invoice=$id")
        link("pabenvpn://payment-result?status=paid&invoice_id=$id&message=")
        settle { ShieldPreferences.getUserPlan() == "prilavex_one" }
        assertEquals(id, ShieldPreferences.getPaddleSubId(compose.activity))
    }

    @Test
    fun aFailedPaymentResultShowsItsStatusAndMessage() {
        // The message is percent-encoded; the toast expected below shows it decoded, with %20 as a
        // space.
        link("pabenvpn://payment-result?status=failed&invoice_id=INV9&message=Card%20declined")
        settle { ShadowToast.getTextOfLatestToast() == "Payment failed: Card declined" }
        // The plan stays starter, the plan the account screen shows for this user at the start.
        assertEquals("starter", ShieldPreferences.getUserPlan())
    }
}
