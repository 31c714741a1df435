/*
 * Reports a finished connect through the optional result callback, with true in the first slot.
 */
package com.prilavex.shield

/**
 * On success, the second and third slots carry the server's public IP and city name.
 */
internal fun TunnelManager.notifyConnectSuccess(onResult: ((Boolean, String, String) -> Unit)?, publicIp: String, cityName: String) {
    onResult?.invoke(true, publicIp, cityName)
}
