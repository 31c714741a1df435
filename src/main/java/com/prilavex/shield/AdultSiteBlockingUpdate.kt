/*
 * Applies a changed adult-site blocking setting by rebuilding the config and restarting a
 * connected tunnel with it, then confirming by toast on the main thread. When the tunnel is
 * disconnected, only the toast runs.
 */
package com.prilavex.shield

import android.content.Context
import android.util.Log
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AdultSiteBlockingUpdate(private val enabled: Boolean, private val context: Context) {
    suspend fun update() {
        var tunnelTakenDown = false
        try {
            if (TunnelManager._isConnected.value) {
                // The config is built while the tunnel is still up, so a failing build never
                // disconnects the user.
                val newConfig = TunnelManager.buildConfig()
                // The flag is raised before the DOWN call, so the handler still runs if setState
                // itself throws.
                tunnelTakenDown = true
                TunnelManager.backend?.setState(TunnelManager.tunnel, Tunnel.State.DOWN, null)
                delay(200)
                TunnelManager.backend?.setState(TunnelManager.tunnel, Tunnel.State.UP, newConfig)
            }
            withContext(Dispatchers.Main) {
                AdultFilterToast(enabled, context).show()
            }
        } catch (e: Exception) {
            // Any failure skips the toast, so the user sees no confirmation. A tunnel left down is
            // disconnected and reported.
            Log.e("TunnelManager", "Error updating Adult Site Blocking", e)
            if (tunnelTakenDown) TunnelManager.endFailedRestart(context, e)
        }
    }
}
