/*
 * Checks a typed email address and, if it passes, launches the sign-up step on the given scope.
 * The address is trimmed and lowercased. It is rejected with an error message when it is empty,
 * has no @, or has a domain outside a fixed allowlist. Only after both checks pass are loading set
 * and the error, trial-limit and already-registered flags cleared.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.util.Locale

// Checks the entered address and its provider against an allowlist of mail domains,
// then resets the sign-up flags and starts the sign-up step.
class EmailSubmitAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val emailState: MutableState<String>,
    @JvmField val errorState: MutableState<String>,
    @JvmField val loadingState: MutableState<Boolean>,
    @JvmField val trialLimitState: MutableState<Boolean>,
    @JvmField val alreadyRegisteredState: MutableState<Boolean>,
    @JvmField val deviceFingerprint: String,
    @JvmField val stepState: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        val normalized = emailState.value.trim().lowercase(Locale.ROOT)
        val domain = normalized.substringAfter("@", "").lowercase(Locale.ROOT).trim()
        val allowed = setOf(
            "gmail.com", "googlemail.com",
            "outlook.com", "hotmail.com", "live.com", "msn.com",
            "yahoo.com", "ymail.com", "rocketmail.com",
            "icloud.com", "me.com", "mac.com",
            "proton.me", "protonmail.com",
        )
        if (normalized.isEmpty() || !normalized.contains("@")) {
            errorState.value = "Please enter a valid email address."
            return
        }
        if (!allowed.contains(domain)) {
            errorState.value = "শুধুমাত্র ভেরিফাইড ইমেইল (Gmail, Outlook, Hotmail, Yahoo, iCloud) গ্রহণযোগ্য। স্প্যাম বা টেম্প মেইল নিষিদ্ধ।"
            return
        }
        // The flags are reset before the launch so flags left over from an earlier attempt are not
        // shown while the new one runs.
        loadingState.value = true
        errorState.value = ""
        trialLimitState.value = false
        alreadyRegisteredState.value = false
        // The normalized address is passed on, not the raw input.
        scope.launch { SignUpStepCoroutine(normalized, deviceFingerprint, loadingState, stepState, trialLimitState, alreadyRegisteredState, errorState) }
    }
}
