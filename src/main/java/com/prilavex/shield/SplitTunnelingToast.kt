/*
 * Confirms the split-tunneling switch in a short toast, counting the bypassed apps when it is on.
 */
package com.prilavex.shield

import android.content.Context
import android.widget.Toast
import unnamed.ShieldPreferences

class SplitTunnelingToast(private val enabled: Boolean, private val context: Context) {
    fun show() {
        // The count is read when the toast is shown: three stored apps give "3 apps bypassing
        // VPN".
        val bypassedCount = ShieldPreferences.getBypassedApps().size
        val message = if (enabled) {
            "Split Tunneling ON: $bypassedCount apps bypassing VPN"
        } else {
            "Split Tunneling OFF: All apps routing through VPN"
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
