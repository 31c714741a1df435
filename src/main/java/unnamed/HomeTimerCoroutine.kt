/*
 * Resets the shared counter to zero, then, only when running, adds one to it each second until the
 * calling coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

class HomeTimerCoroutine(
    private val running: Boolean,
    private val counter: MutableLongState
) {
    suspend fun invokeSuspend() {
        if (!running) {
            counter.longValue = 0
        } else {
            counter.longValue = 0
            while (true) {
                delay(1000)
                counter.longValue++
            }
        }
    }
}
