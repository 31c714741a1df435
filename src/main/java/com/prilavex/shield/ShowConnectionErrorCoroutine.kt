package com.prilavex.shield

import android.content.Context
import android.widget.Toast

internal fun TunnelManager.showConnectionError(context: Context, error: Exception, onResult: ((Boolean, String, String) -> Unit)?) {
    Toast.makeText(context, "Connection error: ${error.message}", Toast.LENGTH_SHORT).show()
    // Callback gets empty code and message; the detail appears only in the toast.
    onResult?.invoke(false, "", "")
}
