/*
 * Walks sign-in, free-trial sign-up, password reset and paid sign-up through the Compose UI
 * against the test servers, checking both the screen and the account the server stores. Nodes are
 * found by text together with an action, clickable or editable, so a heading and a button sharing
 * a label resolve to the button. waitFor polls up to 15 s because each step waits on a network
 * reply. Accounts come from standin admin calls, or, for the trial-limit case, from the public
 * signup endpoint and a DELETE, so the server holds a past trial for that email. FreshInstall with
 * no account starts every test on the welcome screen.
 */
package com.prilavex.shield

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ShieldPreferences
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule(order = 0) val install = FreshInstall()
    // Effects run on the main thread, as the app's composition does on a device (their toasts need it).
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule(order = 1) val compose = createAndroidComposeRule(MainActivity::class.java, kotlinx.coroutines.Dispatchers.Main)

    /**
     * The nanoTime part keeps every address new, so sign-up never meets an account left by another
     * test.
     */
    private fun newEmail(name: String) = "$name.${System.nanoTime()}@gmail.com"
    /**
     * Requiring a click action keeps a title such as the Log In heading from matching along with
     * the button.
     */
    private fun tap(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()
    /**
     * A field is matched by its placeholder or its current text, since both show as text in its
     * semantics.
     */
    private fun type(label: String, value: String) = compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(value)
    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    private fun account(email: String) = JSONObject(standin("account?email=$email"))

    /** Welcome → Start Free Trial, up to the password step with the mailed code verified. */
    private fun signUpToPasswordStep(email: String) {
        tap("Start Free Trial")
        type("Enter your email address", email)
        tap("Continue")
        waitFor("Verify Code & Proceed")
        // The code field's placeholder is six dashes; mailedCode gives the latest code the server
        // sent to this address.
        type("------", mailedCode(email))
        tap("Verify Code & Proceed")
        waitFor("🚀 Activate 3-Day Free Trial")
        type("Password (min 6 characters)", "secret123")
        tap("🚀 Activate 3-Day Free Trial")
    }

    @Test
    fun logInWithAWrongThenTheRightPasswordLandsOnTheMainScreen() {
        val email = newEmail("login")
        standin("create-account?email=$email&password=secret123")
        tap("Log In")
        type("Enter your email address", email)
        type("••••••••", "wrong-password")
        tap("Log In")
        waitFor("Invalid email or password")
        // Found by index because the field now holds the wrong password and no longer shows its
        // placeholder; index 1 is the password, after the email.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("secret123")
        tap("Log In")
        waitFor("DISCONNECTED")
        assertTrue(ShieldPreferences.isLoggedIn())
        assertEquals(email, ShieldPreferences.getUserEmail())
    }

    @Test
    fun freeTrialSignUpWithTheMailedCodeLandsOnTheMainScreen() {
        val email = newEmail("trial")
        signUpToPasswordStep(email)
        waitFor("DISCONNECTED")
        assertTrue(ShieldPreferences.isLoggedIn())
        val account = account(email)
        // A trial account is the starter plan with 3 days left.
        assertEquals("starter", account.getString("plan"))
        assertTrue(account.getBoolean("is_trial"))
        assertEquals(3, account.getInt("days_remaining"))
    }

    @Test
    fun emailStepRejectsUnlistedDomainsAndOffersLogInForRegisteredEmails() {
        tap("Start Free Trial")
        type("Enter your email address", "someone@mailinator.com")
        tap("Continue")
        // An address on an unlisted domain is refused on the email step with this message.
        waitFor("শুধুমাত্র ভেরিফাইড ইমেইল (Gmail, Outlook, Hotmail, Yahoo, iCloud) গ্রহণযোগ্য। স্প্যাম বা টেম্প মেইল নিষিদ্ধ।")

        val email = newEmail("registered")
        standin("create-account?email=$email&password=secret123")
        // The email step has a single text field, so no label is needed to find it.
        compose.onNode(hasSetTextAction()).performTextReplacement(email)
        tap("Continue")
        // An already registered address gets an offer to log in instead of a code.
        waitFor("Log In With This Email")
        tap("Log In With This Email")
        waitFor("Sign In")
        // The log-in screen opens with that email already filled in.
        compose.onNode(hasSetTextAction() and hasText(email)).assertExists()
    }

    @Test
    fun trialLimitOffersPaidPlansAndPaidSignUpOpensTheCheckoutOfANewUnpaidInvoice() {
        // A free trial this email already had: made and deleted at the servers by the test's own calls.
        val email = newEmail("again")
        // Uses the public signup endpoint rather than an admin path, so the server records a trial
        // for this email before the account is deleted.
        val trial = post("https://signup-one.example/api/vpn/signup", JSONObject().put("email", email).put("password", "secret123"))
        deleteAccount(trial.getString("token"))

        signUpToPasswordStep(email)
        waitFor("Switch to Paid Plans (From $1.99/mo)")
        // The server's refusal code appears within the shown message.
        compose.onNode(hasText("TRIAL_LIMIT", substring = true)).assertExists()
        tap("Switch to Paid Plans (From $1.99/mo)")
        compose.onNode(hasText("Starter")).performClick()
        // Continue carries the chosen plan's price; the invoice checked below shows the default
        // cycle is two_years.
        tap("Continue • ৳6209")
        waitFor("DISCONNECTED")

        // Drains the started activities up to the first VIEW intent, the checkout link handed to
        // the browser.
        val opened = generateSequence { shadowOf(compose.activity.application).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        val invoice = account(email).getJSONArray("invoices").getJSONObject(0)
        assertEquals(invoice.getString("payment_url"), opened.dataString)
        assertEquals("unpaid", invoice.getString("status"))
        assertEquals("starter", invoice.getString("plan"))
        assertEquals("two_years", invoice.getString("billing_cycle"))
        // Fetching the payment page shows the invoice still marked unpaid.
        assertTrue(URL(opened.dataString).readText().contains("<b id=\"status\">unpaid</b>"))
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // the commonest phone width, where a dialog's text field could hang it
    fun forgotPasswordResetsWithTheMailedCodeAndTheNewPasswordLogsIn() {
        val email = newEmail("forgot")
        standin("create-account?email=$email&password=secret123")
        tap("Log In")
        tap("Forgot Password?")
        type("Email address", email)
        tap("Send Code")
        waitFor("6-Digit Verification Code")
        type("6-digit code", mailedCode(email))
        type("New password", "newpass99")
        type("Confirm new password", "newpass99")
        tap("Reset Password")
        // The reset button disappearing marks the dialog as closed.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Reset Password")).fetchSemanticsNodes().isEmpty() }
        // The reset returns to log-in with the email carried over.
        compose.onNode(hasSetTextAction() and hasText(email)).assertExists()
        type("••••••••", "newpass99")
        tap("Log In")
        waitFor("DISCONNECTED")
        // The account record exposes the stored password, so this shows the reset reached the
        // server.
        assertEquals("newpass99", account(email).getString("password"))
    }

    @Test
    @Config(qualifiers = "w320dp-h800dp") // tall enough for the dialog's Resend Code under both banners
    fun resetChecksThatPasswordsMatchAndTheServerRejectsAWrongCodeAndAResend() {
        val email = newEmail("wrongcode")
        val token = JSONObject(standin("create-account?email=$email&password=secret123")).getString("token")
        tap("Log In")
        tap("Forgot Password?")
        type("Email address", email)
        tap("Send Code")
        waitFor("6-Digit Verification Code")
        // Picks a code that cannot be the mailed one: 111111 when the mail holds 000000, else
        // 000000.
        val wrong = if (mailedCode(email) == "000000") "111111" else "000000"
        type("6-digit code", wrong)
        type("New password", "newpass99")
        tap("Reset Password")
        // With the confirmation still empty the mismatch error shows first; the server's code
        // check is reached once both fields match.
        waitFor("Passwords do not match.")
        type("Confirm new password", "newpass99")
        tap("Reset Password")
        waitFor("Invalid or expired reset code.")
        // The refused reset leaves the password unchanged.
        assertEquals("secret123", account(email).getString("password"))

        // The account is deleted meanwhile: the resend's refusal shows as the error, and the typed code stays.
        deleteAccount(token)
        tap("Resend Code")
        waitFor("No account found with this email address.")
        // The typed code stays in its field after the failed resend.
        compose.onNode(hasSetTextAction() and hasText(wrong)).assertExists()
        // No success banner appears for a refused resend.
        compose.onNode(hasText("A 6-digit password reset code has been sent", substring = true)).assertDoesNotExist()
    }

    private fun deleteAccount(token: String) {
        // A DELETE with the bearer token; asserting 200 fails the test if the server refuses the
        // deletion.
        val delete = URL("https://signup-one.example/api/vpn/account").openConnection() as HttpURLConnection
        delete.requestMethod = "DELETE"
        delete.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(200, delete.responseCode)
    }

    private fun post(url: String, body: JSONObject): JSONObject {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(body.toString().toByteArray()) }
        // Reads the reply as JSON; HttpURLConnection's inputStream throws an IOException for an
        // error status, failing the test.
        return JSONObject(conn.inputStream.bufferedReader().readText())
    }
}
