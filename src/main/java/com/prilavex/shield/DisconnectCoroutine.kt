package com.prilavex.shield

import android.content.Intent
import android.os.Build
import com.prilavex.shield.TunnelManager._isConnected
import com.prilavex.shield.TunnelManager._isSwitchingLocation
import com.prilavex.shield.TunnelManager.appContext
import com.prilavex.shield.TunnelManager.backend
import com.prilavex.shield.TunnelManager.notifyTileAndWidget
import com.prilavex.shield.TunnelManager.refreshLivePublicIp
import com.prilavex.shield.TunnelManager.tunnel
import com.wireguard.android.backend.Tunnel
import org.json.JSONObject
import unnamed.ShieldPreferences
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Disconnect coroutine: properly tears down the WireGuard tunnel and releases the Peer IP allocation.
 */
internal suspend fun disconnectCoroutine(pubkey: String) {
    // A failure in the teardown steps skips both server requests, but the finally block still
    // resets every flag.
    try {
        // With a null backend nothing is torn down, yet the state is still marked disconnected.
        backend?.setState(tunnel, Tunnel.State.DOWN, null)
        _isConnected.value = false

        appContext?.let { context ->
            val stopIntent = Intent(context, PrilavexVpnForegroundService::class.java).apply {
                action = "com.prilavex.shield.action.STOP_FOREGROUND"
            }
            // The action string tells the foreground service to stop itself.
            context.startService(stopIntent)
        }

        // Refresh IP visibility
        refreshLivePublicIp(500)

        // A failure in either request skips the rest and is ignored
        try {
            // 1. Release the IP address allocation from peer.php manager
            val peerUrl = URL("https://vpn-provider.example/app/peer.php")
            val peerConn = (peerUrl.openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                connectTimeout = 3000
                readTimeout = 3000
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                setRequestProperty("User-Agent", "ShieldVpn/2.5.3")
                setRequestProperty("X-API-Key", "YOUR_API_KEY")
            }
            // The key is URL-encoded because base64 keys can hold '+', '/' and '=', which form
            // encoding would alter.
            val peerData = "action=release&pubkey=${URLEncoder.encode(pubkey, "UTF-8")}"
            peerConn.outputStream.use { it.write(peerData.toByteArray()) }
            // Reading the response code sends the request and waits for the reply; the code itself
            // is never checked.
            peerConn.responseCode

            // 2. Notify the device sync API
            val token = ShieldPreferences.getAuthToken()
            // With no stored token the sync call is skipped, but the peer release above has
            // already been sent.
            if (token.isNotEmpty()) {
                val laravelUrl = URL("https://vpn-api.example/api/vpn/disconnect")
                val laravelConn = (laravelUrl.openConnection() as HttpURLConnection).apply {
                    requestMethod = "POST"
                    doOutput = true
                    connectTimeout = 3000
                    readTimeout = 3000
                    setRequestProperty("Content-Type", "application/json")
                    setRequestProperty("Authorization", "Bearer $token")
                    setRequestProperty("User-Agent", "ShieldVpn/2.5.3")
                }
                val laravelJson = JSONObject().apply {
                    // Falls back to a fixed name when the model is unavailable.
                    val deviceName = Build.MODEL ?: "Android Device"
                    put("device_name", deviceName)
                }
                laravelConn.outputStream.use { it.write(laravelJson.toString().toByteArray()) }
                laravelConn.responseCode
            }
        } catch (e: Exception) {
            // Ignore errors
        }

    } catch (e: Exception) {
        android.util.Log.e("TunnelManager", "Error disconnecting tunnel", e)
    } finally {
        // Runs even after a failure, so the UI never stays stuck in a connected or switching
        // state. A connect started meanwhile waits for this and keeps its connecting state.
        _isConnected.value = false
        _isSwitchingLocation.value = false
        refreshLivePublicIp(500)
        appContext?.let { notifyTileAndWidget(it) }
    }
}
