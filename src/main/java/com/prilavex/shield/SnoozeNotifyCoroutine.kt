package com.prilavex.shield

import com.prilavex.shield.TunnelManager.appContext
import com.prilavex.shield.TunnelManager.notifyTileAndWidget

/**
 * Snooze notify coroutine: refresh tile and widgets once WireGuard tunnel is completely down.
 */
internal fun snoozeNotifyCoroutine() {
    // Without an app context, the tile and widget are not refreshed.
    appContext?.let { context ->
        notifyTileAndWidget(context)
    }
}
