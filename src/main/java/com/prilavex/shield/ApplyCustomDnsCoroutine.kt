/*
 * Applies a custom DNS change by cycling a connected tunnel down and back up with a freshly built
 * config, then shows a toast on the main thread; failures are logged, and cleanup runs only if the
 * teardown began.
 */
package com.prilavex.shield

import android.content.Context
import android.util.Log
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun TunnelManager.updateCustomDns(customDns: String, context: Context) {
    var tunnelTakenDown = false
    try {
        if (_isConnected.value) {
            val config = buildConfig()
            // Set before the first setState so that a throw from either transition still reaches
            // endFailedRestart.
            tunnelTakenDown = true
            backend?.setState(tunnel, Tunnel.State.DOWN, null)
            delay(200)
            backend?.setState(tunnel, Tunnel.State.UP, config)
        }
        // The toast runs whether or not a tunnel was connected.
        withContext(Dispatchers.Main) {
            showDnsToast(customDns, context)
        }
    } catch (e: Exception) {
        Log.e("TunnelManager", "Error updating Custom DNS", e)
        if (tunnelTakenDown) endFailedRestart(context, e)
    }
}
