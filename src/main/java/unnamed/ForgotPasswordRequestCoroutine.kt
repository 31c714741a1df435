/*
 * Requests a password-reset code for the email off the main thread; on success it moves the flow
 * to step 2 and shows the server's message, and otherwise it shows the error.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ForgotPasswordRequestCoroutine(
    email: kotlin.String,
    isLoading: MutableState<Boolean>,
    step: MutableIntState,
    successMessage: MutableState<kotlin.String>,
    errorMessage: MutableState<kotlin.String>
) {
    val result = withContext(Dispatchers.IO) {
        AuthScreens.sendForgotPasswordOtpApi(email)
    }
    isLoading.value = false
    if (result.success) {
        step.intValue = 2
        successMessage.value = result.message
    } else {
        errorMessage.value = result.message
    }
}
