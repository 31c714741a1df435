/*
 * Applies a changed gaming-mode setting: a connected tunnel is taken down, held down for 200 ms
 * and brought back up with a freshly built config. A toast then confirms the new state.
 */
package com.prilavex.shield

import android.content.Context
import android.util.Log
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GamingModeUpdate(private val enabled: Boolean, private val context: Context) {
    suspend fun update() {
        var tunnelTakenDown = false
        try {
            if (TunnelManager._isConnected.value) {
                val newConfig = TunnelManager.buildConfig()
                tunnelTakenDown = true
                TunnelManager.backend?.setState(TunnelManager.tunnel, Tunnel.State.DOWN, null)
                delay(200)
                TunnelManager.backend?.setState(TunnelManager.tunnel, Tunnel.State.UP, newConfig)
            }
            withContext(Dispatchers.Main) {
                GamingModeToast(enabled, context).show()
            }
        } catch (e: Exception) {
            Log.e("TunnelManager", "Error updating Gaming Mode", e)
            // This runs only if the restart began; a failure from buildConfig leaves the flag
            // false and the tunnel untouched.
            if (tunnelTakenDown) TunnelManager.endFailedRestart(context, e)
        }
    }
}
