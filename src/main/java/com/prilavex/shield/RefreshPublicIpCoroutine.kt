/*
 * Looks up the device's current public address after an optional wait, trying a second lookup
 * service only when the first one throws. Any non-empty result goes to publishPublicIp on the main
 * thread. Every failure is swallowed or logged, so callers never get a result or an error back.
 */
package com.prilavex.shield

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Launches a background link verification to fetch live public IP exit address.
 * This confirms exactly what endpoint the internet sees us from.
 */
internal suspend fun refreshPublicIpCoroutine(delayMs: Long) {
    try {
        if (delayMs > 0) {
            delay(delayMs)
        }
        
        var fetchedIp = ""
        try {
            val url = URL("https://api.ipify.org")
            val conn = (url.openConnection() as HttpURLConnection).apply {
                connectTimeout = 3000
                readTimeout = 3000
                setRequestProperty("User-Agent", "ShieldVpn/2.5.0")
            }
            // A non-200 reply throws nothing, so it leaves the address empty and does not trigger
            // the fallback, which runs only on an exception.
            if (conn.responseCode == 200) {
                fetchedIp = conn.inputStream.bufferedReader().use { it.readText().trim() }
            }
        } catch (e: Exception) {
            // fallback attempt
            try {
                val url = URL("https://icanhazip.com")
                val conn = (url.openConnection() as HttpURLConnection).apply {
                    connectTimeout = 3000
                    readTimeout = 3000
                    setRequestProperty("User-Agent", "ShieldVpn/2.5.0")
                }
                if (conn.responseCode == 200) {
                    fetchedIp = conn.inputStream.bufferedReader().use { it.readText().trim() }
                }
            } catch (e2: Exception) {
                // Both lookups failed; keep the empty result
            }
        }
        
        // An empty string means neither lookup produced an address, and nothing is published.
        if (fetchedIp.isNotEmpty()) {
             withContext(Dispatchers.Main) {
                publishPublicIp(fetchedIp)
             }
        }
    } catch (e: Exception) {
        android.util.Log.w("TunnelManager", "Live IP fetch notice: ${e.message}")
    }
}
