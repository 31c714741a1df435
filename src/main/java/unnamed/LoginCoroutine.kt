/*
 * Signs in with the entered password and this device's hardware fingerprint, making the network
 * call on the IO dispatcher; a successful result greets the user and passes the email on, and a
 * failed one shows the server's message.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginCoroutine(
    context: Context,
    email: String,
    onLoginSuccess: (String) -> Unit,
    passwordState: MutableState<String>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String>
) {
    try {
        val fingerprint = ShieldPreferences.getHardwareFingerprint(context)
        val password = passwordState.value
        val result = withContext(Dispatchers.IO) {
            AuthScreens.websiteLogin(email, password, fingerprint)
        }
        isLoading.value = false
        if (result.success) {
            Toast.makeText(context, "Welcome back to Bluefin Connect!", Toast.LENGTH_SHORT).show()
            onLoginSuccess(email)
        } else {
            errorMessage.value = result.message
        }
    } catch (e: Exception) {
        isLoading.value = false
        errorMessage.value = "Connection error. Please check your internet and try again."
    }
}
