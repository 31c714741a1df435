/*
 * Ends a snooze by announcing the resume and then calling TunnelManager.connect with only the
 * context, so connect's default arguments apply.
 */
package com.prilavex.shield

import android.content.Context
import android.widget.Toast
import com.prilavex.shield.TunnelManager.connect

/**
 * Runs when the snooze timer reaches zero to reconnect automatically.
 */
internal fun resumeAfterSnooze(context: Context) {
    // The toast needs the main thread; the countdown switches to Main before calling this.
    Toast.makeText(context, "Pause ended • Resuming Shield VPN protection...", Toast.LENGTH_SHORT).show()
    connect(context)
}
