package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ResendResetCodeCoroutine(
    emailState: MutableState<String>,
    infoText: MutableState<String>,
    errorState: MutableState<String>
) {
    val result = withContext(Dispatchers.IO) {
        AuthScreens.sendForgotPasswordOtpApi(emailState.value)
    }
    // On success the error is cleared. On failure the server message is written into errorState and
    // the earlier info is cleared.
    if (result.success) {
        infoText.value = "Fresh 6-digit code sent to ${emailState.value}"
        errorState.value = ""
    } else {
        infoText.value = ""
        errorState.value = result.message
    }
}
