/*
 * Promotes a service to the foreground under the VPN service's notification id, so later posts
 * with that id replace the same notification.
 */
package unnamed

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat
import com.prilavex.shield.PrilavexVpnForegroundService

object ForegroundCompat {
    /** Starts the service in the foreground with the type its manifest entry declares. */
    fun startForeground(service: Service, notification: Notification) {
        ServiceCompat.startForeground(service, PrilavexVpnForegroundService.NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
    }
}
