package com.prilavex.shield

/**
 * On success, the second and third slots carry IP and key.
 */
internal fun TunnelManager.notifyConnectSuccess(onResult: ((Boolean, String, String) -> Unit)?, assignedIp: String, publicKey: String) {
    onResult?.invoke(true, assignedIp, publicKey)
}
