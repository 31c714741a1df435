/*
 * Connects the WireGuard tunnel in three stages on the caller's coroutine, reporting outcomes on
 * the main thread. It requires a stored auth token and posts a device record to the account
 * backend, where only a 401 or 403 stops the attempt. It then registers the local public key with
 * a peer server, which may return a client address, public IP, country and city. Those values are
 * written to ShieldPreferences and TunnelManager's state flows before buildConfig and setState
 * raise the tunnel. Every exit clears _isConnecting, and any uncaught exception resets both flags
 * and goes to showConnectionError.
 */
package com.prilavex.shield

import android.content.Context
import android.os.Build
import com.wireguard.android.backend.Tunnel
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ShieldPreferences

suspend fun connectCoroutine(callback: ((Boolean, String, String) -> Unit)?, context: Context) {
    try {
        // [0. TOKEN PRE-CHECK]
        val token = ShieldPreferences.getAuthToken()
        // An empty token returns before any network call, so the connecting flag must be cleared
        // here because the outer catch never runs.
        if (token.isEmpty()) {
            TunnelManager._isConnecting.value = false
            withContext(Dispatchers.Main) { TunnelManager.notifyAuthRequired(callback) }
            return
        }

        // [1. BACKEND DEVICE REGISTRATION]
        try {
            val url = URL("https://api.example/api/vpn/connect")
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.connectTimeout = 4500
            conn.readTimeout = 4500
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Authorization", "Bearer $token")
            conn.setRequestProperty("User-Agent", "ExampleClient/2.5.4")

            val payload = JSONObject()
            val selectedCode = ShieldPreferences.getSelectedServerCode()
            // The underscore prefix is stripped only for country_code: "_DE" sends country_code
            // "DE" but city_code "_DE", and an empty selection sends "US".
            val countryMatch = if (selectedCode.startsWith("_")) selectedCode.removePrefix("_") else selectedCode
            payload.put("device_name", Build.MODEL ?: "Android Device")
            payload.put("device_type", "Mobile")
            payload.put("country_code", countryMatch.ifEmpty { "US" })
            payload.put("city_code", selectedCode)

            val payloadStr = payload.toString()
            conn.outputStream.use { it.write(payloadStr.toByteArray(Charsets.UTF_8)) }

            // Only 401 and 403 end the connect here; every other status falls through to peer
            // registration.
            val code = conn.responseCode
            // The rejected token and the logged-in flag are cleared, so the next attempt stops at
            // the token pre-check.
            if (code == 401) {
                ShieldPreferences.setAuthToken("")
                ShieldPreferences.setLoggedIn(false)
                TunnelManager._isConnecting.value = false
                TunnelManager._isConnected.value = false
                withContext(Dispatchers.Main) { TunnelManager.notifyAccountNotFound(callback) }
                return
            } else if (code == 403) {
                // A missing or non-JSON error body makes errObj null, which selects the default
                // code and message below.
                val errorText = conn.errorStream?.bufferedReader()?.use { it.readText() } ?: ""
                val errObj = try { JSONObject(errorText) } catch (e: Exception) { null }
                val errCode = errObj?.optString("code", null) ?: "SUBSCRIPTION_REQUIRED"
                val errMsg = errObj?.optString("message", null) ?: "Subscription or device limit reached"

                TunnelManager._isConnecting.value = false
                TunnelManager._isConnected.value = false
                withContext(Dispatchers.Main) { TunnelManager.notifyConnectFailure(callback, errCode, errMsg) }
                return
            }
        } catch (e: Exception) {
            // Timeouts and other I/O errors are only logged, so an unreachable backend never
            // blocks the tunnel from connecting.
            android.util.Log.w("TunnelManager", "Backend device check notice: ${e.message}")
        }

        // [2. LOAD KEYPAIR AND REGISTER PEER DYNAMICALLY]
        val targetCountry = if (ShieldPreferences.getSelectedServerCode().isEmpty() || 
            ShieldPreferences.getSelectedServerCode() == "DEF") {
            // An empty selection or "DEF" means no explicit choice, so the best city of the
            // optimal country group is registered instead.
            TunnelManager.getOptimalCountryGroup().bestCity().code
        } else {
            ShieldPreferences.getSelectedServerCode()
        }

        val keyPair = ShieldPreferences.getWireGuardKeyPair()
        val localPub = keyPair.second

        var selectedClientIp = "10.66.66.2"
        // The last assigned address is reused unless the peer server assigns a new one, and the
        // default above stays if prefs is null.
        ShieldPreferences.prefs?.getString("key_assigned_client_ip", "10.66.66.2")?.let { selectedClientIp = it }

        var vpsPublicIp = ""
        var serverCityName = ""

        try {
            val url = URL("https://peers.example/app/peer.php")
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.connectTimeout = 6000
            conn.readTimeout = 7000
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.setRequestProperty("User-Agent", "ExampleClient/2.3.9")
            conn.setRequestProperty("X-API-Key", "YOUR_API_KEY")

            // Both values are URL-encoded because a base64 public key can contain '+', '/' and
            // '=', which would corrupt the form fields.
            val postData = "action=register&pubkey=${URLEncoder.encode(localPub, "UTF-8")}&country=${URLEncoder.encode(targetCountry, "UTF-8")}"
            conn.outputStream.use { it.write(postData.toByteArray(Charsets.UTF_8)) }

            // A non-200 status or a status other than "success" raises nothing and keeps the
            // cached client IP, with the public IP and city still empty.
            if (conn.responseCode == 200) {
                val resp = conn.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(resp)
                if (json.optString("status") == "success") {
                    val cIp = json.optString("client_ip")
                    if (cIp.isNotEmpty()) {
                        selectedClientIp = cIp
                        ShieldPreferences.setAssignedClientIp(cIp)
                    }
                    
                    var dashCountry = json.optString("country")
                    if (dashCountry.isEmpty()) dashCountry = json.optString("current_country")
                    // The server's country becomes the display name only when no specific place is
                    // chosen, meaning the name is empty or one of the two placeholder labels.
                    if (dashCountry.isNotEmpty() && (ShieldPreferences.getSelectedServerName().isEmpty() || ShieldPreferences.getSelectedServerName().equals("DEFAULT LOCATION", ignoreCase = true) || ShieldPreferences.getSelectedServerName().equals("OPTIMAL LOCATION", ignoreCase = true))) {
                        ShieldPreferences.setSelectedServerName(dashCountry)
                        TunnelManager._selectedServerName.value = dashCountry
                    }

                    val returnedIp = json.optString("public_ip")
                    if (returnedIp.isNotEmpty()) {
                        vpsPublicIp = returnedIp
                        ShieldPreferences.setSelectedServerIp(vpsPublicIp)
                        TunnelManager._currentPublicIp.value = vpsPublicIp
                    }

                    val resCityName = json.optString("city")
                    if (resCityName.isNotEmpty()) {
                        serverCityName = resCityName
                        ShieldPreferences.setSelectedServerCity(serverCityName)
                        TunnelManager._selectedServerCity.value = serverCityName
                    }
                }
            }
        } catch (e: Exception) {
            android.util.Log.w("TunnelManager", "VPS dynamic peer registration fallback: ${e.message}")
            // Fallback to randomized address if VPS registration failed
            if (!selectedClientIp.startsWith("10.66.")) {
                selectedClientIp = "10.66.1.${(10..250).random()}"
                ShieldPreferences.setAssignedClientIp(selectedClientIp)
            }
        }

        // [3. ESTABLISH WIREGUARD TUNNEL STATE]
        val config = TunnelManager.buildConfig(selectedClientIp)
        TunnelManager.backend?.setState(TunnelManager.tunnel, Tunnel.State.UP, config)
        TunnelManager._isConnected.value = true
        TunnelManager._isConnecting.value = false
        
        // The foreground service starts only after the tunnel state is set, and only when an
        // application context is stored.
        TunnelManager.appContext?.let { ctx ->
            PrilavexVpnForegroundService.ServiceStarter.start(ctx)
        }
        
        // The shown IP comes first from this run's server answer, then the last saved server IP,
        // then the text "Protected".
        if (vpsPublicIp.isNotEmpty()) {
            TunnelManager._currentPublicIp.value = vpsPublicIp
        } else if (ShieldPreferences.getSelectedServerIp().isNotEmpty()) {
            TunnelManager._currentPublicIp.value = ShieldPreferences.getSelectedServerIp()
        } else {
            TunnelManager._currentPublicIp.value = "Protected"
        }

        // Success is reported with this run's IP and city, which are empty strings when the peer
        // server returned none.
        TunnelManager.refreshLivePublicIp(1500)

        // SUCCESS
        withContext(Dispatchers.Main) { TunnelManager.notifyConnectSuccess(callback, vpsPublicIp, serverCityName) }
    } catch (e: Exception) {
        // Exceptions from buildConfig, setState or other code outside the inner catches end here
        // with both flags false.
        android.util.Log.e("TunnelManager", "Error connecting tunnel", e)
        TunnelManager._isConnecting.value = false
        TunnelManager._isConnected.value = false
        TunnelManager.refreshLivePublicIp(100)
        withContext(Dispatchers.Main) {
            TunnelManager.showConnectionError(context, e, callback)
        }
    }
}
