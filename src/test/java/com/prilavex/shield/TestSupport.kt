package com.prilavex.shield

import android.content.Context
import android.content.pm.Signature
import android.content.pm.SigningInfo
import androidx.test.core.app.ApplicationProvider
import com.wireguard.android.backend.GoBackend
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import unnamed.ShieldPreferences
import java.io.File

/** Puts the app in the state a fresh install on a device has, before each test's activity starts. */
class FreshInstall : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ShieldPreferences.prefs = null
        TunnelManager.backend = null
        TunnelManager._isConnected.value = false
        TunnelManager._isConnecting.value = false
        TunnelManager._isSnoozed.value = false
        installSigned(context)
        // The device is on a network with internet access.
        val cm = context.getSystemService(android.net.ConnectivityManager::class.java)!!
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        ShadowVpnService.setPrepareResult(android.content.Intent())
    }
}

/** A device installs the app signed: give the package the project's signing certificate. */
fun installSigned(context: Context) {
    val cert = File(System.getProperty("standin.dir", "target/standin"), "app-signing.cer").readBytes()
    val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
    info.signingInfo = SigningInfo(3, listOf(Signature(cert)), null, null)
    // Robolectric's SigningInfo shadow answers from its own fields, not the constructor's.
    shadowOf(info.signingInfo).setSignatures(arrayOf(Signature(cert)))
}

val goBackend: GoBackend get() = TunnelManager.backend as GoBackend

/** A call of the tests' own to the servers' stand-in (its /_standin/ admin paths). */
fun standin(pathAndQuery: String): String =
    java.net.URL("https://standin.test/_standin/$pathAndQuery").readText()

/** The latest code the stand-in mailed to this address. */
fun mailedCode(email: String): String = standin("mail?email=" + java.net.URLEncoder.encode(email, "UTF-8")).trim()

/** An account made at the stand-in, signed in through the app's own saveLoginResponse. */
fun signIn(email: String, plan: String = "starter", days: Int = 30): String {
    ShieldPreferences.initPreferences(ApplicationProvider.getApplicationContext())
    val answer = org.json.JSONObject(standin("create-account?email=$email&password=secret123&plan=$plan&days=$days"))
    ShieldPreferences.saveLoginResponse(answer.getJSONObject("user"), answer.getString("token"))
    return answer.getString("token")
}

/**
 * Answers the system prompts the activity raised, as a user who allows them: the notification
 * permission is granted and the VPN consent given. Returns whether the VPN consent was answered.
 */
fun answerPrompts(activity: android.app.Activity): Boolean {
    val shadow = shadowOf(activity)
    var consent = false
    while (true) {
        val request = shadow.nextStartedActivityForResult ?: return consent
        if (request.intent.action == android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS) {
            shadowOf(activity.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            ShadowVpnService.setPrepareResult(null)
            shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent())
            consent = true
        }
    }
}

/** A link the system hands to the running single-top activity, as the browser's return to the app does. */
fun sendLink(activity: android.app.Activity, uri: String) {
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri))
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
    }
}
