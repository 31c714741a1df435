/*
 * Backs a quick-settings tile that mirrors TunnelManager's connected flag and selected server
 * name, and toggles the tunnel on each tap.
 */
package com.prilavex.shield

import android.service.quicksettings.Tile
import android.service.quicksettings.TileService

/** Quick-settings tile: shows whether the VPN is connected; a tap connects or disconnects. */
class PrilavexVpnTileService : TileService() {

    override fun onStartListening() {
        super.onStartListening()
        // Redraws each time the tile starts listening, so it shows current state whenever the
        // shade opens.
        refreshTile()
    }

    override fun onClick() {
        super.onClick()
        toggleTunnel(this)
        // Reads isConnected immediately after toggleTunnel returns, so the tile shows whatever the
        // flag holds at that moment.
        refreshTile()
    }

    private fun refreshTile() {
        val tile = qsTile ?: return
        val connected = TunnelManager.isConnected.value
        tile.state = if (connected) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        tile.label = if (connected) "VPN On" else "VPN Off"
        tile.subtitle = TunnelManager.selectedServerName.value
        tile.updateTile()
    }
}
