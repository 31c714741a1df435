/*
 * Shows a short toast that says whether adult-content filtering is on or off. The top-level
 * function and the class do the same job with different wording. Both must be called on a thread
 * that has a Looper.
 */
package com.prilavex.shield

import android.content.Context
import android.widget.Toast

internal fun showAdultFilterToast(enabled: Boolean, context: android.content.Context) {
    val msg = if (enabled) "Adult site blocking active (18+ content filtered)" else "Adult site blocking turned off"
    // Toast needs a Looper thread, normally the main thread.
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

class AdultFilterToast(private val enabled: Boolean, private val context: Context) {
    fun show() {
        val message = if (enabled) {
            "Adult Filter ON"
        } else {
            "Adult Filter OFF"
        }
        // Toast must be shown on the main thread; the update class switches to Dispatchers.Main
        // first.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
