/*
 * Moves the tunnel to a new location. It takes down any live tunnel, asks the switch endpoint for
 * a client address and public IP, stores what came back, then brings the tunnel up with a config
 * built for that address. _switchingStep tells the UI which step is running. The callback runs on
 * the main dispatcher with true plus the returned IP and city, or with false and empty strings if
 * anything throws. A missing or unusable response does not stop the switch: a random host in the
 * country subnet is used instead.
 */
package com.prilavex.shield

import android.util.Log
import com.wireguard.android.backend.Tunnel
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.prilavex.shield.TunnelManager._currentPublicIp
import com.prilavex.shield.TunnelManager._isConnected
import com.prilavex.shield.TunnelManager._isConnecting
import com.prilavex.shield.TunnelManager._isSwitchingLocation
import com.prilavex.shield.TunnelManager._selectedServerCity
import com.prilavex.shield.TunnelManager._selectedServerName
import com.prilavex.shield.TunnelManager._switchingStep
import com.prilavex.shield.TunnelManager.appContext
import com.prilavex.shield.TunnelManager.backend
import com.prilavex.shield.TunnelManager.tunnel
import com.prilavex.shield.TunnelManager.buildConfig
import com.prilavex.shield.TunnelManager.getSubnetForCountry
import com.prilavex.shield.TunnelManager.refreshLivePublicIp
import unnamed.ShieldPreferences

internal suspend fun runSwitchLocation(
     serverName: String,
     forceNextServer: Boolean,
     cityCode: String,
     callback: (Boolean, String, String) -> Unit
) {
    try {
        if (_isConnected.value) {
            // Clearing the flag lets runSessionTimer stop at its next check. A failed teardown is
            // only logged, and the switch goes on.
            try { backend?.setState(tunnel, Tunnel.State.DOWN, null); _isConnected.value = false } catch (e: Exception) { Log.w("TunnelManager", "Notice during pre-switch disconnect: ${e.message}") }
            delay(400)
        }
        _switchingStep.value = "Connecting to $serverName..."
        val kp = ShieldPreferences.getWireGuardKeyPair()

        // Request the switch from the server, up to two attempts; only a failed request waits before retrying
        var switchResValue: String? = null
        val nextFlag = if (forceNextServer) "&rotate=1" else ""
        // The query carries the URL-encoded country code, kp.second as pubkey, and adblock=1
        // unless the threat-protection setting is stored as false; a missing setting counts as on.
        val apiUrl = "https://acme.example/app/switch.php?country=" + URLEncoder.encode(cityCode, "UTF-8") + "&pubkey=" + URLEncoder.encode(kp.second, "UTF-8") + "&adblock=" + (if (ShieldPreferences.prefs?.getBoolean("key_threat_protection", true) != false) 1 else 0) + nextFlag
        // A non-200 or empty reply goes straight to the second attempt. After two misses
        // switchResValue may be null or empty.
        for (attempt in 1..2) {
            try {
                val conn = (URL(apiUrl).openConnection() as HttpURLConnection).apply { connectTimeout = 5000; readTimeout = 6000; setRequestProperty("User-Agent", "AcmeVpn/2.3.9"); setRequestProperty("Accept", "application/json"); setRequestProperty("X-API-Key", "YOUR_API_KEY") }
                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    switchResValue = conn.inputStream.bufferedReader().use { it.readText() }
                    if (!switchResValue.isNullOrEmpty()) break
                }
            } catch (e: Exception) { Log.w("TunnelManager", "Attempt $attempt switch request notice: ${e.message}"); if (attempt < 2) delay(500) }
        }

        var clientIp: String? = null
        var livePublicIp = ""
        var cityLabel = ""
        var countryLabel = ""
        if (!switchResValue.isNullOrEmpty()) {
            try {
                val j = JSONObject(switchResValue)
                // Fields are read only on status success. Any other status, or malformed JSON,
                // leaves clientIp null and the labels empty, which leads into the fallback below.
                if (j.optString("status") == "success") {
                    clientIp = j.optString("client_ip")
                    try {
                        livePublicIp = j.optString("public_ip")
                        // public_ip is preferred, and ip is read only when it is empty.
                        if (livePublicIp.isEmpty()) livePublicIp = j.optString("ip")
                        cityLabel = j.optString("city")
                        countryLabel = j.optString("country")
                    } catch (e: Exception) { Log.w("TunnelManager", "Parsing switch json failed: ${e.message}") }
                }
            } catch (e: Exception) { Log.w("TunnelManager", "Parsing switch json failed: ${e.message}") }
        }

        // Example: if getSubnetForCountry returned "10.0.0." and the draw gave 57, the address
        // would be 10.0.0.57. The last number is always drawn from 10 to 240.
        if (clientIp.isNullOrEmpty()) {
            val subnet = getSubnetForCountry(cityCode)
            clientIp = "$subnet${(10..240).random()}"
        }
        ShieldPreferences.setAssignedClientIp(clientIp)

        if (livePublicIp.isNotEmpty()) {
            ShieldPreferences.setSelectedServerIp(livePublicIp)
            _currentPublicIp.value = livePublicIp
        }
        // The city is stored and published even when empty, so it replaces the old city. The name
        // changes only when serverName, or failing that the returned country, is non-empty.
        ShieldPreferences.setSelectedServerCity(cityLabel)
        _selectedServerCity.value = cityLabel
        val finalName = if (serverName.isNotEmpty()) serverName else countryLabel
        if (finalName.isNotEmpty()) {
            ShieldPreferences.setSelectedServerName(finalName)
            _selectedServerName.value = finalName
        }

        _switchingStep.value = "Establishing secure tunnel..."
        // Never null here, because the branch above fills clientIp whenever it was null or empty.
        val config = buildConfig(clientIp!!)
        backend?.setState(tunnel, Tunnel.State.UP, config)
        _isConnected.value = true
        _isConnecting.value = false
        _isSwitchingLocation.value = false
        
        appContext?.let { ctx ->
            com.prilavex.shield.PrilavexVpnForegroundService.ServiceStarter.start(ctx)
        }
        // The shown IP prefers the response, then the stored server IP, then the literal
        // Protected.
        if (livePublicIp.isNotEmpty()) { _currentPublicIp.value = livePublicIp }
        else {
            if (ShieldPreferences.getSelectedServerIp().isNotEmpty()) { _currentPublicIp.value = ShieldPreferences.getSelectedServerIp() }
            else { _currentPublicIp.value = "Protected" }
        }
        refreshLivePublicIp(1500)
        withContext(Dispatchers.Main) { callback(true, livePublicIp, cityLabel) }
    } catch (e: Exception) {
        Log.e("TunnelManager", "Error switching location", e)
        // On failure both busy flags are cleared on the main thread. _isConnected is left as it
        // was, which can be false after the teardown at the start.
        withContext(Dispatchers.Main) { _isSwitchingLocation.value = false; _isConnecting.value = false; refreshLivePublicIp(100); callback(false, "", "") }
    }
}
