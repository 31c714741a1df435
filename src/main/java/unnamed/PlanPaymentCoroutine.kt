/*
 * Starts a paid checkout for the chosen plan by calling directCheckout on the IO dispatcher; when
 * it returns a checkout url, it saves the user's email and opens that page.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlanPaymentCoroutine(
    email: String,
    plan: String,
    context: android.content.Context,
    passwordState: MutableState<String>,
    codeState: MutableState<String>,
    isLoading: MutableState<Boolean>,
    success: MutableState<Boolean>,
    errorMessage: MutableState<String>
) {
    val password = passwordState.value
    val code = codeState.value
    val result = withContext(Dispatchers.IO) {
        AuthScreens.directCheckout(email, password, plan, code)
    }
    isLoading.value = false
    // A result counts as success only when it also carries a non-empty url; with an empty url, the
    // fixed gateway message below is shown.
    if (result.success && result.url.isNotEmpty()) {
        success.value = true
        
        // Remember the account email before opening the checkout page
        ShieldPreferences.setUserEmail(email)
        PaymentGateway.openPaymentPage(context, result.url)
    } else {
        errorMessage.value = if (result.url.isEmpty()) "Failed to initiate payment gateway session. Please try again." else result.url
    }
}
