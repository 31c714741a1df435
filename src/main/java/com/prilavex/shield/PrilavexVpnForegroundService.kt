/*
 * Keeps an ongoing notification in step with TunnelManager's connection and snooze state while the
 * tunnel is in use. ServiceStarter starts it with ACTION_START_FOREGROUND. onStartCommand then
 * posts the foreground notification and calls observeTunnelState, which runs two jobs on
 * serviceScope. One job stops the service once no state is active, and the other refreshes the
 * text every two seconds. The notification's buttons send disconnect and resume intents back into
 * onStartCommand. stopTunnelService cancels both jobs before it removes the notification, and
 * onCreate creates the channel before anything is posted to it.
 */
package com.prilavex.shield

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.ForegroundCompat
import unnamed.ShieldPreferences

class PrilavexVpnForegroundService : Service() {

    /**
     * The Main dispatcher runs the collector and the polling loop on the main thread. The scope
     * itself is never cancelled, only the two jobs.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main)
    /**
     * Both job handles are kept so that starting observation again, or stopping, can cancel the
     * previous jobs.
     */
    private var stateJob: Job? = null
    private var pollJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // onCreate runs before the first onStartCommand, so the channel exists by the time
        // showForegroundNotification posts to it.
        val channel = NotificationChannel(
            PRILAVEX_CHANNEL_ID,
            "VPN Status & Connection",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Shows live connection status and duration when Acme Tunnel is connected"
            setShowBadge(false)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        super.onDestroy()
        stateJob?.cancel()
        pollJob?.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null or unrecognised action falls through to the shared handling below.
        when (intent?.action) {
            ACTION_DISCONNECT -> {
                TunnelManager.disconnect()
                stopTunnelService()
                // START_NOT_STICKY stops the system from recreating the service after the user has
                // disconnected.
                return START_NOT_STICKY
            }
            ACTION_RESUME_SNOOZE -> {
                TunnelManager.resumeSnooze(this)
                refreshNotification()
                // Only the notification is reposted here. The observation jobs already running are
                // left as they are.
                return START_STICKY
            }
            ACTION_START_FOREGROUND -> {
                showForegroundNotification()
                observeTunnelState()
                return START_STICKY
            }
            ACTION_STOP_FOREGROUND -> {
                stopTunnelService()
                return START_NOT_STICKY
            }
        }

        // A null intent is what the system delivers when it restarts a sticky service. The service
        // then continues only if the tunnel is connected or snoozed, and stops otherwise.
        if (intent == null) {
            val isActive = TunnelManager.isConnected.value || TunnelManager.isSnoozed.value
            if (!isActive) {
                stopTunnelService()
                return START_NOT_STICKY
            }
            showForegroundNotification()
            observeTunnelState()
        } else {
            showForegroundNotification()
            observeTunnelState()
        }
        return START_STICKY
    }

    /** Observes active connection states to manage the foreground notification display and timers automatically. */
    private fun observeTunnelState() {
        // The old collector is cancelled first, so repeated start commands leave one collector
        // rather than several.
        stateJob?.cancel()
        stateJob = serviceScope.launch {
            // Any of the four states changing re-runs the check, e.g. a connect that fails without
            // ever connecting.
            combine(TunnelManager.isConnected, TunnelManager.isConnecting, TunnelManager.isSwitchingLocation, TunnelManager.isSnoozed) { connected, _, _, _ -> connected }.collectLatest { isConnected ->
                val isStillEngaging = isConnected ||
                        TunnelManager.isConnecting.value ||
                        TunnelManager.isSwitchingLocation.value ||
                        TunnelManager.isSnoozed.value
                
                if (!isStillEngaging) {
                    stopTunnelService()
                } else {
                    refreshNotification()
                }
            }
        }
        
        pollJob?.cancel()
        pollJob = serviceScope.launch {
            // The loop runs until pollJob is cancelled. The delay comes first, so the first
            // refresh happens two seconds after start. While the state is only connecting or
            // switching location, nothing is refreshed, which keeps the duration and snooze
            // countdown ticking only when they mean something.
            while (true) {
                delay(2000)
                if (TunnelManager.isConnected.value || TunnelManager.isSnoozed.value) {
                    refreshNotification()
                }
            }
        }
    }

    private fun showForegroundNotification() {
        val country = TunnelManager.selectedServerName.value
        val city = TunnelManager.selectedServerCity.value
        val ip = TunnelManager.currentPublicIp.value
        val durationStr = ShieldPreferences.formatDuration(TunnelManager.liveSessionSeconds.value)
        
        val notification = buildNotification(country, city, ip, durationStr)
        // Only API 34 and above go through ForegroundCompat. Every lower level calls
        // startForeground with NOTIFICATION_ID directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundCompat.startForeground(this, notification)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private fun stopTunnelService() {
        // Cancelling the jobs before removing the notification stops a collector or the polling
        // loop from posting it again afterwards.
        stateJob?.cancel()
        pollJob?.cancel()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Calling notify with the same NOTIFICATION_ID replaces the foreground notification in place
     * without another startForeground call. setOnlyAlertOnce keeps these updates silent.
     */
    private fun refreshNotification() {
        val country = TunnelManager.selectedServerName.value
        val city = TunnelManager.selectedServerCity.value
        val ip = TunnelManager.currentPublicIp.value
        val durationStr = ShieldPreferences.formatDuration(TunnelManager.liveSessionSeconds.value)
        
        val notification = buildNotification(country, city, ip, durationStr)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(NOTIFICATION_ID, notification)
    }

    private fun buildNotification(
        country: String,
        city: String,
        ip: String,
        durationStr: String
    ): Notification {
        // SINGLE_TOP together with CLEAR_TOP reuses an existing MainActivity, which then receives
        // the tap through onNewIntent when it is on top.
        val tapIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Request codes 0, 1 and 2 keep the three PendingIntents separate. FLAG_UPDATE_CURRENT
        // refreshes an existing one instead of keeping stale data.
        val pendingTap = PendingIntent.getActivity(
            this,
            0,
            tapIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val disconnectIntent = Intent(this, PrilavexVpnForegroundService::class.java).apply {
            action = ACTION_DISCONNECT
        }
        val pendingDisconnect = PendingIntent.getService(
            this,
            1,
            disconnectIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val resumeIntent = Intent(this, PrilavexVpnForegroundService::class.java).apply {
            action = ACTION_RESUME_SNOOZE
        }
        val pendingResume = PendingIntent.getService(
            this,
            2,
            resumeIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val isSnoozed = TunnelManager.isSnoozed.value
        val remSeconds = TunnelManager.snoozeRemainingSeconds.value
        // The countdown is computed even when not snoozed. For example, 125 seconds gives m = 2
        // and s = 5, which formats as "02:05".
        val m = remSeconds / 60
        val s = remSeconds % 60
        val remStr = String.format("%02d:%02d", m, s)

        // The title is chosen in this order: snoozed first, then a real country (neither empty nor
        // "DEFAULT LOCATION") with its city, and otherwise the generic protected title.
        val title = if (isSnoozed) {
            "Acme Tunnel • Paused ($remStr)"
        } else if (country.isNotEmpty() && country != "DEFAULT LOCATION") {
            "Acme Tunnel • $country ($city)"
        } else {
            "Acme Tunnel • Protected"
        }

        val contentText = if (isSnoozed) {
            "Protection paused • Auto-resumes in $remStr"
        } else {
            "Connected • $durationStr • IP: $ip"
        }

        val builder = NotificationCompat.Builder(this, PRILAVEX_CHANNEL_ID)
            .setOngoing(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(contentText)
            .setContentIntent(pendingTap)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true)

        // RESUME NOW appears only while snoozed, ahead of DISCONNECT. DISCONNECT is always
        // present.
        if (isSnoozed) {
            builder.addAction(0, "RESUME NOW", pendingResume)
        }
        builder.addAction(0, "DISCONNECT", pendingDisconnect)
        return builder.build()
    }

    companion object {
        private const val ACTION_START_FOREGROUND = "com.prilavex.shield.action.START_FOREGROUND"
        private const val ACTION_DISCONNECT = "com.prilavex.shield.action.DISCONNECT"
        private const val ACTION_RESUME_SNOOZE = "com.prilavex.shield.action.RESUME_SNOOZE"
        /**
         * These two constants are internal, so other code in the module can stop the service or
         * refer to its notification.
         */
        internal const val ACTION_STOP_FOREGROUND = "com.prilavex.shield.action.STOP_FOREGROUND"
        private const val PRILAVEX_CHANNEL_ID = "prilavex_vpn_status_channel"
        internal const val NOTIFICATION_ID = 2026
    }

    /**
     * startForegroundService obliges the service to call startForeground soon after. The
     * ACTION_START_FOREGROUND branch does this through showForegroundNotification.
     */
    object ServiceStarter {
        fun start(context: Context) {
            val intent = Intent(context, PrilavexVpnForegroundService::class.java).apply {
                action = ACTION_START_FOREGROUND
            }
            context.startForegroundService(intent)
        }
    }
}
