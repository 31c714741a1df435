/*
 * Checks the trimmed one-time code against the trimmed email on the IO dispatcher; a valid code
 * moves the flow to step 3, and an invalid one shows the server's message.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VerifyCodeCoroutine(
    emailState: MutableState<String>,
    otpState: MutableState<String>,
    isLoading: MutableState<Boolean>,
    step: MutableIntState,
    errorMessage: MutableState<String>
) {
    val email = emailState.value.trim()
    val otp = otpState.value.trim()
    val result = withContext(Dispatchers.IO) {
        AuthScreens.verifyOtpApi(email, otp)
    }
    isLoading.value = false
    if (result.success) {
        step.intValue = 3
    } else {
        errorMessage.value = result.message
    }
}
