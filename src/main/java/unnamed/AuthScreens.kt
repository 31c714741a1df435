/*
 * Holds the sign-in service calls and the plans offered at sign-up. Several calls hand a task
 * object to run, which executes it on Dispatchers.IO and wraps the resulting Pair in an
 * AuthResult. Login and password reset build their JSON here and send it through postSigned, which
 * signs the body and tries each host until one answers. directCheckout chains the plan sign-up
 * with the checkout and stops at the first failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** What a sign-in service call answers: whether it succeeded, and the message to show. */
data class AuthResult(val success: Boolean, val message: String)

/** A paid sign-up: whether the checkout started, and its page (or, on failure, the error text). */
data class DirectCheckoutResult(val success: Boolean, val url: String)

/** A plan offered at sign-up: SubscriptionModal's tiers at its default (2-year) prices. */
class SignUpPlan(val tier: String, val plan: String, val billingCycle: String, val bdt: Double, val usd: Double, val perMonth: String)

/** The sign-in service calls: the Java coroutine bodies, run on the IO dispatcher. */
object AuthScreens {
    /**
     * plan is the key that directCheckout looks up, so each value must be unique. bdt and usd are
     * totals for the whole billing cycle, and perMonth is only a label. For example, 64.56 USD
     * over 24 months gives 2.69.
     */
    val signUpPlans = listOf(
        SignUpPlan("Nova One", "prilavex_one", "two_years", 8393.0, 64.56, "$2.69"),
        SignUpPlan("One+", "prilavex_one_plus", "two_years", 12137.0, 93.36, "$3.89"),
        SignUpPlan("Starter", "starter", "two_years", 6209.0, 47.76, "$1.99"),
        SignUpPlan("Intro 1-Month", "intro_month", "monthly", 350.0, 2.99, "$2.99"),
    )

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(task: Any): AuthResult {
        val (success, message) = withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Pair<Boolean, String>)
        return AuthResult(success, message)
    }

    suspend fun sendOtpApi(email: String, fingerprint: String) = run(SendOtpTask(email, fingerprint, null))

    suspend fun verifyOtpApi(email: String, otp: String) = run(VerifyOtpApiContinuation(email, otp, null))

    suspend fun sendForgotPasswordOtpApi(email: String) = run(SendForgotPasswordOtpCoroutine(email, null))

    /** The free trial: a sign-up with the emailed code and no paid plan. */
    suspend fun subscribe(email: String, password: String, otp: String = "", referralCode: String = "", deviceId: String) =
        run(WebsiteSignUpContinuation(email, password, otp, referralCode, "starter", "trial", deviceId, null))

    /**
     * The first host that gives any HTTP answer decides the result.
     */
    suspend fun websiteLogin(email: String, password: String, fingerprint: String): AuthResult = withContext(Dispatchers.IO) {
        val payload = JSONObject().put("email", email).put("password", password)
        // An empty fingerprint sends neither field; a non-empty one is sent under both names.
        if (fingerprint.isNotEmpty()) payload.put("hardware_fingerprint", fingerprint).put("device_fingerprint", fingerprint)
        // null means no host answered at all; any status, even an error status, counts as an
        // answer.
        val (code, json) = postSigned(listOf("https://signup-one.example/api/vpn/login", "https://signup-two.example/vpn/api/login"), payload)
            ?: return@withContext AuthResult(false, "Network error. Please check your internet connection.")
        // Success needs a 2xx status, a JSON body and a token, so a 200 without a token fails. A
        // missing user object is saved as an empty one.
        if (code in 200..299 && json != null && json.has("token")) {
            ShieldPreferences.saveLoginResponse(json.optJSONObject("user") ?: JSONObject(), json.optString("token"))
            AuthResult(true, json.optString("message", "Login successful"))
        } else AuthResult(false, json?.optString("message", null) ?: "Login failed ($code)")
    }

    suspend fun resetPassword(email: String, code: String, newPassword: String): AuthResult = withContext(Dispatchers.IO) {
        // Only the email is normalised; the code and the password are sent as typed.
        val payload = JSONObject().put("email", email.trim().lowercase()).put("code", code).put("password", newPassword)
        val (status, json) = postSigned(listOf("https://auth-primary.example/api/service/reset-password", "https://auth-backup.example/service/api/reset-password"), payload)
            ?: return@withContext AuthResult(false, "Network error. Please check your internet connection.")
        // Success depends on the status alone; the body only supplies the message.
        AuthResult(status in 200..299, json?.optString("message", null) ?: "Failed to reset password ($status)")
    }

    /** A paid sign-up: the account with that plan, then its checkout with the new account's token. */
    suspend fun directCheckout(email: String, password: String, plan: String, otp: String): DirectCheckoutResult {
        // first throws NoSuchElementException if plan matches no entry in signUpPlans.
        val chosen = signUpPlans.first { it.plan == plan }
        // Uses the plan's own billing cycle, with an empty referral code and an empty device id,
        // unlike subscribe's trial sign-up.
        val signUp = run(WebsiteSignUpContinuation(email, password, otp, "", chosen.plan, chosen.billingCycle, "", null))
        // On failure, the sign-up message travels in the url field.
        if (!signUp.success) return DirectCheckoutResult(false, signUp.message)
        val checkout = withContext(Dispatchers.IO) { CheckoutInitiator.start(chosen.plan, chosen.billingCycle, chosen.bdt, chosen.usd) }
        // Only the checkout's url is returned; its message is not passed on.
        return DirectCheckoutResult(true, checkout.url)
    }

    /** POSTs the signed JSON to each URL in turn; the first that answers gives its status and JSON body. */
    private fun postSigned(urls: List<String>, payload: JSONObject): Pair<Int, JSONObject?>? {
        // The body is serialised once, and that same string is both signed and written, so the
        // signature covers exactly the bytes sent.
        val body = payload.toString()
        val headers = BlockLedgerSigner.sign(body)
        for (url in urls) {
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.connectTimeout = 8000
                conn.readTimeout = 8000
                conn.setRequestProperty("Content-Type", "application/json")
                // The signed headers are set after Content-Type, so a signer header with the same
                // name would replace it.
                for ((key, value) in headers) conn.setRequestProperty(key as String, value as String)
                conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                val status = conn.responseCode
                // Error statuses are read from errorStream. A missing stream gives an empty
                // string, which fails to parse and becomes a null JSON.
                val text = (if (status in 200..299) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() } ?: ""
                // The return inside the loop means later hosts are tried only after an exception,
                // such as an 8-second timeout or a refused connection.
                return status to runCatching { JSONObject(text) }.getOrNull()
            } catch (e: Exception) {
                // try the next host
            }
        }
        // Every host threw; callers turn this null into their network-error message.
        return null
    }
}
