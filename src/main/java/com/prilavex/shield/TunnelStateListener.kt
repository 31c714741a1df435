/*
 * Mirrors the backend's tunnel state into the shared TunnelManager flows and their side effects.
 * When the tunnel comes up it clears any snooze, cancels the snooze job, starts the session timer
 * and starts the foreground service. When it goes down it stops the timer and, unless snoozed,
 * sends the service its stop action. After either change the tile and widget are refreshed.
 */
package com.prilavex.shield

import android.content.Intent
import com.wireguard.android.backend.Tunnel
import com.prilavex.shield.TunnelManager._isConnected
import com.prilavex.shield.TunnelManager._isConnecting
import com.prilavex.shield.TunnelManager._isSnoozed
import com.prilavex.shield.TunnelManager._snoozeRemainingSeconds
import com.prilavex.shield.TunnelManager.appContext
import com.prilavex.shield.TunnelManager.notifyTileAndWidget
import com.prilavex.shield.TunnelManager.startSessionTimer
import com.prilavex.shield.TunnelManager.stopSessionTimer
import com.prilavex.shield.TunnelManager.snoozeJob

class TunnelStateListener : Tunnel {
    override fun getName(): String = "AcmeShield"
    override fun onStateChange(newState: Tunnel.State) {
        val isUp = newState == Tunnel.State.UP
        _isConnected.value = isUp
        // Every state change ends the connecting phase, whether the tunnel came up or not.
        _isConnecting.value = false

        if (isUp) {
            // A tunnel that comes up ends any snooze, so the flag, the countdown and its job are
            // all reset before timing starts.
            _isSnoozed.value = false
            _snoozeRemainingSeconds.value = 0
            snoozeJob?.cancel()
            startSessionTimer()
            appContext?.let { PrilavexVpnForegroundService.ServiceStarter.start(it) }
        } else {
            stopSessionTimer()
            // Outside a snooze, the tunnel going down stops the foreground service.
            if (!_isSnoozed.value) {
                appContext?.let { ctx ->
                    val serviceIntent = Intent(ctx, PrilavexVpnForegroundService::class.java).apply {
                        action = PrilavexVpnForegroundService.ACTION_STOP_FOREGROUND
                    }
                    ctx.startService(serviceIntent)
                }
            }
        }

        appContext?.let { ctx -> notifyTileAndWidget(ctx) }
    }
}
