/*
 * Holds one of two actions, chosen by which constructor ran, with extra holding a matching
 * MutableState or CoroutineScope. Kind 0 logs out: it clears the stored flag, sets both states
 * false, shows a toast and calls onDone. Kind 1 marks the state logged in and launches
 * StartTrialTask in the scope.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LogoutAction : Function0<Any?> {
    private val kind: Byte
    private val context: Context
    private val onDone: Function0<Unit>
    private val loggedIn: MutableState<Boolean>
    private val extra: Any?

    constructor(context: Context, onDone: Function0<Unit>, loggedIn: MutableState<Boolean>, confirmOpen: MutableState<Boolean>) {
        kind = 0
        this.context = context
        this.onDone = onDone
        this.loggedIn = loggedIn
        extra = confirmOpen
    }

    constructor(scope: CoroutineScope, loggedIn: MutableState<Boolean>, context: Context, onDone: Function0<Unit>) {
        kind = 1
        extra = scope
        this.loggedIn = loggedIn
        this.context = context
        this.onDone = onDone
    }

    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                // The cast holds because kind 0 is set only by the constructor that stores a
                // MutableState in extra.
                val confirmOpen = extra as MutableState<Boolean>
                ShieldPreferences.setLoggedIn(false)
                loggedIn.value = false
                confirmOpen.value = false
                android.widget.Toast.makeText(context, "Logged out", android.widget.Toast.LENGTH_SHORT).show()
                onDone.invoke()
                return Unit
            }
            else -> {
                val scope = extra as CoroutineScope
                // The state flips before the task launches, so readers see true while
                // StartTrialTask is still running.
                loggedIn.value = true
                scope.launch(block = StartTrialTask(context, onDone, loggedIn))
                return Unit
            }
        }
    }
}
