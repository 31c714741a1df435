/*
 * Sends a fresh sign-up code to the trimmed email with the device fingerprint on the IO
 * dispatcher, then shows a toast naming that address once the call returns.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ResendCodeCoroutine(
    deviceFingerprint: String,
    context: Context,
    emailState: MutableState<String>
) {
    val cleanEmail = emailState.value.trim()
    withContext(Dispatchers.IO) {
        AuthScreens.sendOtpApi(cleanEmail, deviceFingerprint)
    }
    Toast.makeText(context, "Resent code to ${emailState.value.trim()}", Toast.LENGTH_SHORT).show()
}
