/*
 * Drives the home-screen VPN widget. updateAllWidgets builds one RemoteViews from TunnelManager's
 * current state and pushes it to every placed instance. Each instance carries a broadcast
 * PendingIntent that points back at this provider. onReceive catches that broadcast and calls
 * toggleTunnel, which the quick-settings tile also uses. Widgets change only when updateAllWidgets
 * runs, from onUpdate or from other callers.
 */
package com.prilavex.shield

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

/** Home-screen widget: the VPN status and the selected location; a tap connects or disconnects. */
class PrilavexVpnWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Ignores the ids it is given and redraws every placed widget instead.
        updateAllWidgets(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive runs first so the standard widget broadcasts still reach onUpdate; the
        // custom toggle action is not one the base class dispatches.
        super.onReceive(context, intent)
        if (intent.action == ACTION_TOGGLE) toggleTunnel(context)
    }

    companion object {
        const val ACTION_TOGGLE = "com.prilavex.shield.action.WIDGET_TOGGLE"

        fun updateAllWidgets(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val ids = manager.getAppWidgetIds(ComponentName(context, PrilavexVpnWidgetProvider::class.java))
            // With no widget placed, it skips building the PendingIntent and the views.
            if (ids.isEmpty()) return
            val connected = TunnelManager.isConnected.value
            // Request code 0 together with FLAG_UPDATE_CURRENT makes every call reuse the same
            // PendingIntent. Newer Android versions demand an explicit mutability flag.
            val toggle = PendingIntent.getBroadcast(
                context, 0,
                Intent(context, PrilavexVpnWidgetProvider::class.java).setAction(ACTION_TOGGLE),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val views = RemoteViews(context.packageName, R.layout.widget_vpn).apply {
                setTextViewText(R.id.widget_status, if (connected) "Connected" else "Disconnected")
                setTextViewText(R.id.widget_location, "${TunnelManager.selectedServerName.value} • ${TunnelManager.selectedServerCity.value}")
                setOnClickPendingIntent(R.id.widget_root, toggle)
            }
            // The same RemoteViews is applied to all ids, so every instance shows identical state.
            manager.updateAppWidget(ids, views)
        }
    }
}

/** Connects or disconnects from outside the app; while the VPN consent is still needed, the app opens to ask for it. */
internal fun toggleTunnel(context: Context) {
    // Only isConnected is checked, not isConnecting.
    if (TunnelManager.isConnected.value) {
        TunnelManager.disconnect()
    } else {
        // The lambda starts an activity from a context that may be a service or receiver, which is
        // why it needs FLAG_ACTIVITY_NEW_TASK.
        TunnelManager.connect(context, {
            context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        })
    }
}
