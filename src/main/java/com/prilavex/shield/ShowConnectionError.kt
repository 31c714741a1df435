/*
 * Reports connection failures. showConnectionError toasts the exception message and fails the
 * callback. endFailedRestart uses it to end a session whose restart left the tunnel down.
 */
package com.prilavex.shield

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun TunnelManager.showConnectionError(context: Context, error: Exception, onResult: ((Boolean, String, String) -> Unit)?) {
    Toast.makeText(context, "Connection error: ${error.message}", Toast.LENGTH_SHORT).show()
    // Callback gets empty code and message; the detail appears only in the toast.
    onResult?.invoke(false, "", "")
}

/**
 * A restart that took the tunnel down and did not bring it back up ends the session, and the user
 * is told why.
 */
internal suspend fun TunnelManager.endFailedRestart(context: Context, error: Exception) {
    // If the tunnel is back up by now, the session is kept and nothing is shown.
    if (isConnected.value) return
    disconnect()
    withContext(Dispatchers.Main) { showConnectionError(context, error, null) }
}
