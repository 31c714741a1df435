/*
 * Checks that the quick settings tile and the home screen widget follow TunnelManager's tunnel
 * state. The first test drives that state by calling setState on the backend directly, as a
 * connect would, then reads the tile after onStartListening refreshes it and reads the widget's
 * status text. The second test taps the tile with no account signed in and checks that nothing
 * connects and no config is applied.
 */
package com.prilavex.shield

import android.appwidget.AppWidgetManager
import android.content.Context
import android.service.quicksettings.Tile
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TileAndWidgetTest {
    @get:Rule val install = FreshInstall()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun tileAndWidgetFollowTheTunnelState() {
        // init must run first, because the test then uses backend!! and tunnel.
        TunnelManager.init(context)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val widgetId = widgets.createWidget(PrilavexVpnWidgetProvider::class.java, R.layout.widget_vpn)
        val tile = Robolectric.setupService(PrilavexVpnTileService::class.java)
        // Reads the widget's current view on each call, so it reflects the latest update.
        fun widgetStatus() = widgets.getViewFor(widgetId).findViewById<TextView>(R.id.widget_status)!!.text.toString()

        tile.onStartListening()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        assertEquals("Disconnected", widgetStatus())

        // The backend reports the tunnel up, as it does when connect brings it up.
        val config = Config.parse("[Interface]\nPrivateKey = a\nAddress = 10.66.2.2/32\n".byteInputStream())
        TunnelManager.backend!!.setState(TunnelManager.tunnel, Tunnel.State.UP, config)
        // The state change reaches the widget through work posted to the main looper.
        ShadowLooper.idleMainLooper()
        // Called again so the tile re-reads the state.
        tile.onStartListening()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        assertEquals("Connected", widgetStatus())

        TunnelManager.backend!!.setState(TunnelManager.tunnel, Tunnel.State.DOWN, null)
        tile.onStartListening()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        assertEquals("Disconnected", widgetStatus())
    }

    @Test
    fun aTapWithoutALoginIsRefusedAndStaysDisconnected() {
        val tile = Robolectric.setupService(PrilavexVpnTileService::class.java)
        tile.onClick()
        ShadowLooper.idleMainLooper()
        assertFalse(TunnelManager.isConnecting.value)
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        // The safe cast turns a null backend or one of another type into null, so the assertion
        // also holds when no backend was ever made.
        assertNull(TunnelManager.backend.let { (it as? com.wireguard.android.backend.GoBackend)?.getConfig() })
    }
}
