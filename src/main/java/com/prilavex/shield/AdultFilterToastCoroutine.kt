package com.prilavex.shield

import android.widget.Toast

internal fun showAdultFilterToast(enabled: Boolean, context: android.content.Context) {
    val msg = if (enabled) "Adult site blocking active (18+ content filtered)" else "Adult site blocking turned off"
    // Toast needs a Looper thread, normally the main thread.
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
