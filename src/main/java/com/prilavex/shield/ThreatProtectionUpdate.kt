/*
 * Applies a threat-protection switch: the choice is first sent to a remote endpoint over HTTP,
 * then a connected tunnel is restarted with a rebuilt config and a toast confirms it. A failed
 * request skips both the restart and the toast.
 */
package com.prilavex.shield

import android.content.Context
import android.util.Log
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

class ThreatProtectionUpdate(private val enabled: Boolean, private val context: Context) {
    suspend fun update() {
        var tunnelTakenDown = false
        try {
            // The setting is sent as 1 when enabled and 0 when disabled.
            val adblock = if (enabled) 1 else 0
            val url = URL("https://switch.example/app/switch.php?country=KEEP&adblock=$adblock")
            val conn = url.openConnection() as HttpURLConnection
            // Timeouts are in milliseconds: 4 s to connect and 5 s per read.
            conn.connectTimeout = 4000
            conn.readTimeout = 5000
            conn.setRequestProperty("User-Agent", "ExampleVpn/2.0")
            // The body is read and discarded; an error status or timeout throws here, before the
            // tunnel is touched.
            conn.inputStream.bufferedReader().use { it.readText() }

            if (TunnelManager._isConnected.value) {
                val newConfig = TunnelManager.buildConfig()
                tunnelTakenDown = true
                TunnelManager.backend?.setState(TunnelManager.tunnel, Tunnel.State.DOWN, null)
                delay(200)
                TunnelManager.backend?.setState(TunnelManager.tunnel, Tunnel.State.UP, newConfig)
            }
            withContext(Dispatchers.Main) {
                ThreatProtectionToast(enabled, context).show()
            }
        } catch (e: Exception) {
            Log.e("TunnelManager", "Error updating Threat Protection", e)
            if (tunnelTakenDown) TunnelManager.endFailedRestart(context, e)
        }
    }
}
