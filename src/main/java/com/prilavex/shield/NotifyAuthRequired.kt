/*
 * Reports a connect attempt refused for lack of sign-in, through the optional result callback.
 */
package com.prilavex.shield

/**
 * Reports failure with code AUTH_REQUIRED; a null callback does nothing.
 */
internal fun TunnelManager.notifyAuthRequired(onResult: ((Boolean, String, String) -> Unit)?) {
    onResult?.invoke(false, "AUTH_REQUIRED", "Please log in to your account to connect.")
}
