/*
 * Looks up the user's approximate location from ipinfo.io and stores its latitude, longitude and
 * country in TunnelManager's state flows. It then recomputes every city's latency from that
 * origin. A failed lookup is only logged, so the latencies are still recomputed from whatever
 * origin values were already set.
 */
package com.prilavex.shield

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import unnamed.CountryData

suspend fun detectLocationCoroutine() {
    try {
        val url = URL("https://ipinfo.io/json")
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = 3500
        conn.readTimeout = 3500
        conn.setRequestProperty("User-Agent", "ExampleClient/2.5.0")
        if (conn.responseCode == 200) {
            val response = conn.inputStream.bufferedReader().use { it.readText() }
            val json = JSONObject(response)
            val locStr = json.optString("loc", "23.81,90.41")
            val countryCode = json.optString("country", "BD")
            val parts = locStr.split(",")
            // A loc value that splits into anything but two parts leaves all three origin values
            // unchanged, and a part that fails to parse falls back to the default for that
            // coordinate.
            if (parts.size == 2) {
                TunnelManager._userOriginLat.value = parts[0].toDoubleOrNull() ?: 23.8103
                TunnelManager._userOriginLon.value = parts[1].toDoubleOrNull() ?: 90.4125
                TunnelManager._userOriginCountry.value = countryCode
            }
        }
    } catch (e: Exception) {
        android.util.Log.w("TunnelManager", "User origin detection fallback to defaults: ${e.message}")
    }
    // Re-calculate latencies based on new user geolocation
    for (country in CountryData.countries) {
        for (city in country.cities) {
            val dynamicLatency = TunnelManager.calculateDynamicPing(city.latitude, city.longitude, city.ping)
            city.latency = dynamicLatency
        }
    }
}
