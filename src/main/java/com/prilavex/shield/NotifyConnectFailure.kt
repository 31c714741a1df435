/*
 * The two strings mean different things depending on the Boolean: a code and a message on failure.
 */
package com.prilavex.shield

/**
 * Passes the caller's code and message through unchanged with false.
 */
internal fun TunnelManager.notifyConnectFailure(onResult: ((Boolean, String, String) -> Unit)?, errorCode: String, errorMsg: String) {
    onResult?.invoke(false, errorCode, errorMsg)
}
