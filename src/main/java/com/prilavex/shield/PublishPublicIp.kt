/*
 * Publishes a freshly seen public IP into TunnelManager's flow, which the home screen displays,
 * and can persist it through ShieldPreferences.
 */
package com.prilavex.shield

import com.prilavex.shield.TunnelManager._currentPublicIp
import com.prilavex.shield.TunnelManager._isConnected
import unnamed.ShieldPreferences

/**
 * Updates state variables on the Main thread with the live IP.
 */
internal fun publishPublicIp(ip: String) {
    _currentPublicIp.value = ip
    // The seen IP is stored as the selected server IP only while connected.
    if (_isConnected.value) {
        ShieldPreferences.setSelectedServerIp(ip)
    }
}
