/*
 * Validates a two-step password reset form held in Compose state and starts the matching
 * coroutine. On step 1 it checks the email's shape and domain, then launches the request
 * coroutine; on any other step it checks the code and password fields, then launches the confirm
 * coroutine. Each path writes a message into errorMessage and stops at the first failed check, and
 * loading is set and the error cleared only after every check passes.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetStepAction(
    private val scope: CoroutineScope,
    private val onDismiss: () -> Unit,
    private val onSuccess: (String) -> Unit,
    private val context: Context,
    private val step: MutableIntState,
    private val email: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val infoMessage: MutableState<String>,
    private val code: MutableState<String>,
    private val newPassword: MutableState<String>,
    private val confirmPassword: MutableState<String>
) : () -> Unit { override operator fun invoke() {
        if (step.intValue == 1) {
            val trimmedEmail = email.value.trim()
            if (trimmedEmail.isEmpty() || !trimmedEmail.contains("@")) {
                errorMessage.value = "Please enter a valid email."
                return
            }

            val allowed = setOf(
                "gmail.com", "googlemail.com",
                "outlook.com", "hotmail.com", "live.com", "msn.com",
                "yahoo.com", "ymail.com", "rocketmail.com",
                "icloud.com", "me.com", "mac.com",
                "proton.me", "protonmail.com"
            )
            val domain = trimmedEmail.trim().substringAfterLast("@", "").lowercase().trim()
            if (domain !in allowed) {
                errorMessage.value = "Only genuine email providers (Gmail, Outlook, Yahoo, iCloud, Proton) are permitted."
                return
            }

            // Loading and the cleared error are set before the launch; the call resets loading.
            loading.value = true
            errorMessage.value = ""

            scope.launch { ForgotPasswordRequestCoroutine(trimmedEmail, loading, step, infoMessage, errorMessage) }
        } else {
            // Only the length is checked here, so any six or more characters pass this test.
            if (code.value.length < 6) {
                errorMessage.value = "Please enter the 6-digit code."
                return
            }
            if (newPassword.value.length < 4) {
                errorMessage.value = "New password must be at least 4 characters."
                return
            }
            if (newPassword.value != confirmPassword.value) {
                errorMessage.value = "Passwords do not match."
                return
            }
            loading.value = true
            errorMessage.value = ""

            // The email state object itself is passed, not the trimmed string used in step 1.
            scope.launch { ForgotPasswordConfirmCoroutine(context, onDismiss, onSuccess, email, code, newPassword, loading, errorMessage) }
        }
    }
}
