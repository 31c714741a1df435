/*
 * Shows a short toast confirming whether gaming mode was switched on or off, with enabled picking
 * which of two fixed messages appears.
 */
package com.prilavex.shield

import android.content.Context
import android.widget.Toast

class GamingModeToast(private val enabled: Boolean, private val context: Context) {
    fun show() {
        val message = if (enabled) {
            "Gaming Mode ON: MTU 1380 & Sub-15ms low-latency keepalive active"
        } else {
            "Gaming Mode OFF: Standard profile restored"
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
