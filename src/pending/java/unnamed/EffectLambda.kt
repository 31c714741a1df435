/*
 * Runs one of three deferred actions selected by kind, using the generic target, argument and
 * state fields that the constructors fill in. The scope constructor always sets kind 0, while the
 * four-argument constructor accepts any kind. invoke casts the fields according to kind, so a
 * mismatched combination fails with a ClassCastException.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared no-argument callback; [kind] selects the action that [invoke] runs
 * and how [target], [argument] and [state] are interpreted.
 */
class EffectLambda : () -> Any? {
    /**
     * Kind 0 launches a coroutine and kind 1 may start a data load. Any other value calls the
     * time-picker helper with the cast fields.
     */
    @JvmField
    val kind: Byte

    /**
     * This holds a CoroutineScope for kind 0, a LoaderState for kind 1 and an
     * AnalogTimePickerState otherwise.
     */
    @JvmField
    val target: Any?

    @JvmField
    val state: State<*>

    /**
     * This holds a Context for kinds 0 and 1 and a Density otherwise.
     */
    @JvmField
    val argument: Any?

    constructor(scope: CoroutineScope, state: MutableState<Boolean>, context: Context) {
        kind = 0
        this.target = scope
        this.state = state
        this.argument = context
    }

    constructor(target: Any?, argument: Any?, state: State<*>, kind: Byte) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val kind = this.kind
        val state = this.state
        val argument = this.argument
        val target = this.target
        when (kind.toInt()) {
            0 -> {
                val scope = target as CoroutineScope
                val loading = state as MutableState<Boolean>
                val context = argument as Context
                // The flag is set before launching, so it is already true when the task starts.
                // The task receives the same state.
                loading.value = true
                scope.launch(block = LaunchedStateTask(context, loading, null))
                return Unit
            }
            1 -> {
                val loader = target as LoaderState
                val context = argument as Context
                // Start loading only when nothing is in progress and no value is present yet.
                if (!loader.loading && (state.value as Int?) == null) {
                    DataLoader.load(context)
                }
                return Unit
            }
            else -> return TimePickerKt.d(
                target as AnalogTimePickerState,
                argument as Density,
                state as MutableState<*>
            )
        }
    }
}
