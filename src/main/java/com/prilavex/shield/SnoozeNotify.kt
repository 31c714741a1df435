package com.prilavex.shield

import com.prilavex.shield.TunnelManager.appContext
import com.prilavex.shield.TunnelManager.notifyTileAndWidget

/**
 * Refreshes the tile and widgets once the WireGuard tunnel is down for a snooze.
 */
internal fun refreshTileAndWidgetOnSnooze() {
    // Without an app context, the tile and widget are not refreshed.
    appContext?.let { context ->
        notifyTileAndWidget(context)
    }
}
