/*
 * Hosts the main screen and connects its buttons to TunnelManager, and turns payment deep links
 * into results for the payment screen. Payment links are read both from the launching intent in
 * onCreate and from later intents in onNewIntent, and each one is published to
 * PaymentGateway.resultFlow. onCreate styles the system bars first, then sets up preferences and
 * TunnelManager and checks for updates, and only then sets the Compose content. Connecting is done
 * in two steps: TunnelManager.connect is handed a callback that launches the system VPN permission
 * intent, and a granted result calls connect again.
 */
package com.prilavex.shield

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.DarkModeDetector
import unnamed.PaymentGateway
import unnamed.PaymentResult
import unnamed.ScreenUtils
import unnamed.ShieldPreferences
import unnamed.SystemBarDefaults
import unnamed.SystemBarStyle
import unnamed.SystemBarsApplier
import unnamed.SystemBarsStrategyApi29
import unnamed.UpdateManager

class MainActivity : ComponentActivity() {

    // Once the VPN permission is granted, retry the connection.
    private val vpnPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The empty callback means that if connect asks for permission again at this point,
            // nothing is launched, so the prompt cannot open itself over and over.
            TunnelManager.connect(this, {})
        }
    }

    // ── Payment deep-link handler ───────────────────────────────────
    // Captures payment deep links (hosts payment-result, payment, upgrade) carrying
    // status, invoice_id and message, and publishes them via PaymentGateway.

    private fun handlePaymentDeepLink(intent: Intent?) {
        // A missing intent, or one without data such as an ordinary launcher start, ends handling
        // here without touching resultFlow.
        val uri = intent?.data ?: return
        if (uri.scheme != "pabenvpn") return
        // Only these three hosts pass. A link with the right scheme but a host of "settings" is
        // ignored.
        if (uri.host != "payment-result" && uri.host != "payment" && uri.host != "upgrade") return

        // Missing query parameters become empty strings, so PaymentResult always gets non-null
        // values.
        val status = uri.getQueryParameter("status") ?: ""
        val invoiceId = uri.getQueryParameter("invoice_id") ?: ""
        val errorCode = uri.getQueryParameter("message") ?: ""

        // With no status nothing is published, so a link carrying only invoice_id leaves
        // resultFlow as it was. Setting value replaces any earlier result.
        if (status.isNotEmpty()) {
            PaymentGateway.resultFlow.value = PaymentResult(
                status = status,
                invoiceId = invoiceId,
                errorCode = errorCode
            )
        }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // setIntent makes the activity's intent the newest link, so later reads of intent see it
        // rather than the one it was launched with.
        setIntent(newIntent)
        handlePaymentDeepLink(newIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Capture payment result from the deep link that launched us
        handlePaymentDeepLink(intent)

        val defaultLightScrim = SystemBarDefaults.Scrim.Light
        val defaultDarkScrim = SystemBarDefaults.Scrim.Dark
        val statusBarStyle = SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, DarkModeDetector.detect)
        val navigationBarStyle = SystemBarStyle(defaultLightScrim, defaultDarkScrim, DarkModeDetector.detect)
        val view = window.decorView
        // Both flags come from the same detector call on the decor view's resources, so they
        // always agree.
        val statusBarIsDark = DarkModeDetector.detect(view.resources)
        val navigationBarIsDark = DarkModeDetector.detect(view.resources)
        // API 29 and above use SystemBarsStrategyApi29, and older levels use SystemBarsApplier.
        // Both receive the same arguments.
        val styler = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> SystemBarsStrategyApi29()
            else -> SystemBarsApplier()
        }
        styler.apply(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)

        ShieldPreferences.initPreferences(this)
        TunnelManager.init(this)
        TunnelManager.refreshLivePublicIp(500L)
        UpdateManager.checkForUpdate(this)

        // The POST_NOTIFICATIONS runtime permission exists only from API 33. This class does not
        // read the result of the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
            }
        }

        // Dismissing the notification and pressing disconnect both end in
        // TunnelManager.disconnect.
        setContent {
            ScreenUtils.showMainScreen(
                onConnectClick = {
                    TunnelManager.connect(this@MainActivity, { permissionIntent ->
                        vpnPermissionLauncher.launch(permissionIntent)
                    })
                },
                onDisconnectClick = { TunnelManager.disconnect() },
                onDismissNotification = { TunnelManager.disconnect() }
            )
        }
    }
}
