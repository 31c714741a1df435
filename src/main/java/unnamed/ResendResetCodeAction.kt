/*
 * Wraps the resend-reset-code step as a plain click handler. Each invocation launches
 * ResendResetCodeCoroutine in the given scope with the shared form states.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResendResetCodeAction(
    private val scope: CoroutineScope,
    private val emailState: MutableState<String>,
    private val infoText: MutableState<String>,
    private val errorState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        scope.launch { ResendResetCodeCoroutine(emailState, infoText, errorState) }
    }

}
