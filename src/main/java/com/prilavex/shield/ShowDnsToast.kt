/*
 * Toasts which DNS profile is active by mapping the stored key to a readable label. It needs a
 * Looper thread, like the other toasts.
 */
package com.prilavex.shield

import android.content.Context
import android.widget.Toast

/**
 * Any key other than family, quad9 or cybershield, including empty, gets the unfiltered label.
 */
internal fun TunnelManager.showDnsToast(customDns: String, context: Context) {
    // Matching is exact and case-sensitive.
    val label = when (customDns) {
        "family" -> "Family Safe DNS (18+ Blocked)"
        "quad9" -> "Quad9 Threat Intelligence DNS"
        "cybershield" -> "Acme SafeNet DNS (AdGuard + Cloudflare)"
        else -> "Unfiltered High-Speed DNS"
    }
    Toast.makeText(context, "Active DNS: $label", Toast.LENGTH_SHORT).show()
}
