/*
 * Shared helpers for the Robolectric tests. FreshInstall is a JUnit rule that clears the app's
 * singletons and sets up device state before each test. The free functions install a signing
 * certificate and launcher apps, call the servers' admin paths, sign in, answer system prompts,
 * deliver intents and started services as the system would, and poll while running the main
 * looper. Nearly all of them act on global state (ShieldPreferences, TunnelManager, Robolectric
 * shadows, runningServices), so the rule must run before the activity launches for tests to stay
 * independent.
 */
package com.prilavex.shield

import android.content.Context
import android.content.pm.Signature
import android.content.pm.SigningInfo
import androidx.test.core.app.ApplicationProvider
import com.wireguard.android.backend.GoBackend
import org.junit.rules.ExternalResource
import androidx.compose.ui.test.performClick
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import unnamed.ShieldPreferences
import java.io.File

/** Puts the app in the state a fresh install on a device has (signed in, if given), before each test's activity starts. */
class FreshInstall(private val signedInAs: String? = null) : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Clearing these fields drops whatever a previous test in the same JVM left in the
        // singletons.
        ShieldPreferences.prefs = null
        TunnelManager.backend = null
        TunnelManager._isConnected.value = false
        TunnelManager._isConnecting.value = false
        TunnelManager._isSnoozed.value = false
        installSigned(context)
        // The device is on a network with internet access.
        val cm = context.getSystemService(android.net.ConnectivityManager::class.java)!!
        // Adds internet capability to the active network's shadow capabilities.
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // A non-null prepare result means VPN consent is not yet given, so Connect raises the
        // consent request that answerPrompts answers.
        ShadowVpnService.setPrepareResult(android.content.Intent())
        // Drops the previous test's service controllers, so runStartedServices creates new
        // instances.
        runningServices.clear()
        // Clears the servers' state between tests.
        standin("reset")
        signedInAs?.let { signIn(it) }
    }
}

/** A device installs the app signed: give the package the project's signing certificate. */
fun installSigned(context: Context) {
    // The certificate comes from the directory named by the standin.dir property, target/standin
    // by default; readBytes throws if the file is absent.
    val cert = File(System.getProperty("standin.dir", "target/standin"), "app-signing.cer").readBytes()
    val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
    // Shadow builds a SigningInfo instance, and ShadowSigningInfo then sets its signatures.
    info.signingInfo = org.robolectric.shadow.api.Shadow.newInstanceOf(SigningInfo::class.java)
    org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowSigningInfo>(info.signingInfo).setSignatures(arrayOf(Signature(cert)))
}

/** Other apps on the device: a launcher activity each, with its label. */
fun installLauncherApps(context: Context, vararg apps: Pair<String, String>) {
    val launcher = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
    for ((label, pkg) in apps) {
        // Each app resolves for the MAIN/LAUNCHER intent, so a query for launcher activities lists
        // it with its label.
        shadowOf(context.packageManager).addResolveInfoForIntent(launcher, android.content.pm.ResolveInfo().apply {
            nonLocalizedLabel = label
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
        })
    }
}

/**
 * The cast throws if the backend is null or of another type, such as the lambda backend one test
 * installs.
 */
val goBackend: GoBackend get() = TunnelManager.backend as GoBackend

/** A call of the tests' own to the servers' stand-in (its /_standin/ admin paths). */
fun standin(pathAndQuery: String): String =
    java.net.URL("https://standin.test/_standin/$pathAndQuery").readText()

/** The latest code the stand-in mailed to this address. */
fun mailedCode(email: String): String = standin("mail?email=" + java.net.URLEncoder.encode(email, "UTF-8")).trim()

/** An account made at the stand-in, signed in through the app's own saveLoginResponse. */
fun signIn(email: String, plan: String = "starter", days: Int = 30): String {
    // Prefs are initialized first because FreshInstall cleared them.
    ShieldPreferences.initPreferences(ApplicationProvider.getApplicationContext())
    // Every account gets password secret123, which the tests type when they log in.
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
        // Each pass takes one pending request; once none remain it returns whether consent was
        // given.
        val request = shadow.nextStartedActivityForResult ?: return consent
        if (request.intent.action == android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS) {
            // A permission request is answered by granting POST_NOTIFICATIONS; any other request
            // is taken to be the VPN consent.
            shadowOf(activity.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // A null prepare result means consent is held, so later prepare calls raise no further
            // request.
            ShadowVpnService.setPrepareResult(null)
            shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent())
            consent = true
        }
    }
}

/**
 * A link the system hands to the running single-top activity, as the browser's return to the app does.
 * The activity then keeps its launch intent, by which ActivityScenario finds it to close it.
 */
fun sendLink(activity: android.app.Activity, uri: String) {
    val launch = activity.intent
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri))
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
    }
    // Restored after onNewIntent, since the activity may have replaced its intent with the link.
    activity.intent = launch
}

/**
 * One controller per service class, kept across calls so a second start reaches the same instance.
 */
private val runningServices = mutableMapOf<Class<*>, org.robolectric.android.controller.ServiceController<out android.app.Service>>()

/** Runs the services the app started, as the system does: one instance a class, each intent delivered to it. */
fun runStartedServices() {
    val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
    while (true) {
        val intent = app.nextStartedService ?: return
        val type = Class.forName(intent.component!!.className).asSubclass(android.app.Service::class.java)
        // onCreate runs only on a class's first start; later intents reuse that controller.
        val controller = runningServices.getOrPut(type) { org.robolectric.Robolectric.buildService(type, intent).create() }
        controller.withIntent(intent).startCommand(0, 1)
    }
}

/** Waits until the condition holds, running the main looper's work meanwhile as the device's main thread would. */
fun eventually(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    // Deadline for check, which throws an IllegalStateException with the message once it has
    // passed.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Runs everything posted to the main looper, so work that coroutines hand to the main
        // thread gets done.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        // The 50 ms pause lets background threads make progress between checks.
        Thread.sleep(50)
    }
}

/** Taps the home screen's Connect, gives the VPN consent as a user, and waits until connect has decided. */
fun tapConnect(compose: androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, MainActivity>) {
    compose.onNode(androidx.compose.ui.test.hasText("Connect")).performClick()
    // Lets the click's effects start their prompts before they are answered.
    compose.waitForIdle()
    answerPrompts(compose.activity)
    // Waits until connect has decided either way; callers then check the result.
    eventually { !TunnelManager.isConnecting.value }
    compose.waitForIdle()
}
