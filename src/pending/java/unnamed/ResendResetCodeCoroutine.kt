package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ResendResetCodeCoroutine(
    emailState: MutableState<String>,
    infoText: MutableState<String>,
    codeState: MutableState<String>
) {
    val result = withContext(Dispatchers.IO) {
        AuthScreens.SendForgotPasswordOtpCoroutine(emailState.value)
    }
    // On success the entered code is cleared. On failure the server message is written into
    // codeState, not infoText.
    if (result.success) {
        infoText.value = "Fresh 6-digit code sent to ${emailState.value}"
        codeState.value = ""
    } else {
        codeState.value = result.message
    }
}
