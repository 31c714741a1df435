/*
 * Applies a changed split-tunneling setting by restarting a connected tunnel with a rebuilt
 * config, then shows the toast, whose app count is read only after the restart.
 */
package com.prilavex.shield

import android.content.Context
import android.util.Log
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplitTunnelingUpdate(private val enabled: Boolean, private val context: Context) {
    suspend fun update() {
        var tunnelTakenDown = false
        try {
            if (TunnelManager._isConnected.value) {
                val newConfig = TunnelManager.buildConfig()
                tunnelTakenDown = true
                TunnelManager.backend?.setState(TunnelManager.tunnel, Tunnel.State.DOWN, null)
                // This suspends for 200 ms between DOWN and UP without blocking the thread, and
                // the tunnel stays down throughout.
                delay(200)
                TunnelManager.backend?.setState(TunnelManager.tunnel, Tunnel.State.UP, newConfig)
            }
            // Toasts need the main thread.
            withContext(Dispatchers.Main) {
                SplitTunnelingToast(enabled, context).show()
            }
        } catch (e: Exception) {
            Log.e("TunnelManager", "Error updating Split Tunneling", e)
            if (tunnelTakenDown) TunnelManager.endFailedRestart(context, e)
        }
    }
}
