/*
 * Completes a password reset by sending the email, token and new password to
 * AuthScreens.resetPassword on the IO dispatcher. It then either closes the dialog and passes the
 * email on, or shows the server's message.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ForgotPasswordConfirmCoroutine(
    context: Context,
    onDismiss: () -> Unit,
    onSuccess: (String) -> Unit,
    emailState: MutableState<String>,
    tokenState: MutableState<String>,
    passwordState: MutableState<String>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String>
) {
    // The field values are copied before the switch to IO, so the request uses what was entered
    // when it started.
    val email = emailState.value
    val token = tokenState.value
    val password = passwordState.value
    
    val result = withContext(Dispatchers.IO) {
        AuthScreens.resetPassword(email, token, password)
    }
    isLoading.value = false
    if (result.success) {
        Toast.makeText(context, "Password reset successfully! Welcome back.", Toast.LENGTH_LONG).show()
        onDismiss()
        onSuccess(emailState.value)
    } else {
        errorMessage.value = result.message
    }
}
