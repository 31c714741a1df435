package com.prilavex.shield

import android.content.Context
import android.widget.Toast

class AdultFilterToastCoroutine(private val enabled: Boolean, private val context: Context) {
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
