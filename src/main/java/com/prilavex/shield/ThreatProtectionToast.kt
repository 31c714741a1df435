/*
 * Confirms in a short toast whether threat protection was enabled or disabled, with the enabled
 * message naming ads and trackers as blocked.
 */
package com.prilavex.shield

import android.content.Context
import android.widget.Toast

class ThreatProtectionToast(private val enabled: Boolean, private val context: Context) {
    fun show() {
        val message = if (enabled) {
            "Threat Protection enabled: Ads & Trackers blocked"
        } else {
            "Threat Protection disabled"
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
