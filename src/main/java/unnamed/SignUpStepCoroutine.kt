/*
 * Requests a sign-up code for the email and device on the IO dispatcher, moving to step 2 on
 * success and otherwise setting error flags from the server's message.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignUpStepCoroutine(
    email: String,
    deviceFingerprint: String,
    isLoading: MutableState<Boolean>,
    step: MutableIntState,
    trialLimitFlag: MutableState<Boolean>,
    alreadyRegisteredFlag: MutableState<Boolean>,
    errorMessage: MutableState<String>
) {
    val result = withContext(Dispatchers.IO) {
        AuthScreens.sendOtpApi(email, deviceFingerprint)
    }
    isLoading.value = false
    if (result.success) step.intValue = 2
    else {
        // Flags are matched by substring, without regard to case, and are only ever set to true
        // here; a message such as "Email already registered" sets only the registered flag.
        if (result.message.contains("trial limit", ignoreCase = true) || result.message.contains("TRIAL_LIMIT", ignoreCase = true))
            trialLimitFlag.value = true
        if (result.message.contains("already registered", ignoreCase = true) || result.message.contains("EMAIL_ALREADY_EXISTS", ignoreCase = true))
            alreadyRegisteredFlag.value = true
        errorMessage.value = result.message
    }
}
