/*
 * Writes TunnelManager.isOnline into a Compose state every three seconds; poll loops forever and
 * returns only through cancellation or an exception.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.prilavex.shield.TunnelManager
import kotlinx.coroutines.delay

class OnlineStatusPoller(
    private val context: Context,
    private val onlineState: MutableState<Boolean>,
) {
    suspend fun poll() {
        while (true) {
            onlineState.value = TunnelManager.isOnline(context)
            delay(3_000)
        }
    }
}
