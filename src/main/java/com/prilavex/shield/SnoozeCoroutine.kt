/*
 * Takes the WireGuard tunnel down and clears the connected flag, then refreshes the tile and
 * widgets on the main thread.
 */
package com.prilavex.shield

import com.prilavex.shield.TunnelManager._isConnected
import com.prilavex.shield.TunnelManager.backend
import com.prilavex.shield.TunnelManager.tunnel
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Snooze coroutine: temporarily bring WireGuard tunnel down without resetting user configurations.
 */
internal suspend fun snoozeCoroutine() {
    try {
        backend?.setState(tunnel, Tunnel.State.DOWN, null)
        _isConnected.value = false
    } catch (e: Exception) {
        android.util.Log.w("TunnelManager", "Notice while setting tunnel down for snooze: ${e.message}")
    }
    
    // This sits outside the try, so the tile and widgets refresh even when stopping the tunnel
    // threw.
    withContext(Dispatchers.Main) {
        refreshTileAndWidgetOnSnooze()
    }
}
