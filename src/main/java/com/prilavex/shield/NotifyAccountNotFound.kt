/*
 * Reports that a connect attempt failed because the account was not found, through the optional
 * result callback.
 */
package com.prilavex.shield

/**
 * Reports failure with code ACCOUNT_NOT_FOUND; a null callback does nothing.
 */
internal fun TunnelManager.notifyAccountNotFound(onResult: ((Boolean, String, String) -> Unit)?) {
    onResult?.invoke(false, "ACCOUNT_NOT_FOUND", "Account deleted or session revoked. Please sign up or log in.")
}
