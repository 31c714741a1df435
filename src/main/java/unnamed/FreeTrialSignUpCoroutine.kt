package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

/**
 * Activates the free trial and reports the outcome through the given states.
 */
internal suspend fun FreeTrialSignUpCoroutine(
    deviceFingerprint: String,
    context: Context,
    onSuccess: (String) -> Unit,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    codeState: MutableState<String>,
    referralState: MutableState<String>,
    isLoading: MutableState<Boolean>,
    trialLimitFlag: MutableState<Boolean>,
    errorMessage: MutableState<String>
) {
    val email = emailState.value.trim()
    val password = passwordState.value
    val code = codeState.value.trim()
    val referral = referralState.value.trim()
    // subscribe runs on the caller's context without switching to IO. The password is passed
    // untrimmed while the other fields are trimmed.
    val result = AuthScreens.subscribe(email, password, code, referral, deviceFingerprint)
    isLoading.value = false
    if (result.success) {
        Toast.makeText(context, "Free trial activated! 3 Days Starter Active.", Toast.LENGTH_SHORT).show()
        onSuccess(emailState.value.trim())
    } else {
        // Either marker sets the trial-limit flag, and errorMessage still receives the server
        // text.
        if (result.message.contains("trial limit", ignoreCase = true) || result.message.contains("TRIAL_LIMIT", ignoreCase = true))
            trialLimitFlag.value = true
        errorMessage.value = result.message
    }
}
