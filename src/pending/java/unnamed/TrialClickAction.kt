package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrialClickAction (
    private val scope: CoroutineScope,
    loading: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    launched: MutableState<Boolean>,
) : () -> Unit {
    private val loading= loading
    private val busy = busy
    private  val launched = launched

    override fun invoke() {
        scope.launch { resendResetCode(loading, busy, launched) }
    }

}
