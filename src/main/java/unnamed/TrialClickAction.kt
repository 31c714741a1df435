package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrialClickAction (
    private val scope: CoroutineScope,
    loading: MutableState<String>,
    busy: MutableState<String>,
    launched: MutableState<String>,
) : () -> Unit {
    private val loading= loading
    private val busy = busy
    private  val launched = launched

    override fun invoke() {
        scope.launch { ResendResetCodeCoroutine(loading, busy, launched) }
    }

}
