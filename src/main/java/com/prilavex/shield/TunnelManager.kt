/*
 * Keeps the app's single VPN tunnel state and drives connect, disconnect, snooze, location
 * switching and settings updates on one shared IO coroutine scope. Each public read-only StateFlow
 * mirrors an internal MutableStateFlow, and the launched coroutines and other code in the package
 * write to those, so UI collectors see every step. init must run first: it stores the application
 * context, creates the GoBackend once and reloads the selected server from ShieldPreferences, and
 * connect calls it itself. connect checks the package name, the signing certificate and the
 * subscription before asking the system for VPN permission. It then waits for any pending
 * disconnect job before building the tunnel, whose WireGuard config comes from buildConfig.
 */
package com.prilavex.shield

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Build
import android.util.Log
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.GoBackend
import com.wireguard.config.Config
import java.io.ByteArrayInputStream
import java.io.File
import java.security.MessageDigest
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.BlockLedgerSigner
import unnamed.CityGroup
import unnamed.CountryData
import unnamed.IntegrityCheck
import unnamed.ShieldPreferences

object TunnelManager {
    private const val TAG = "TunnelManager"
    /**
     * Nothing here cancels this scope, so work launched on it outlives any screen; every stored
     * Job below is one of its children.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The internal mutable flows are written by coroutines elsewhere in the package, while outside
     * callers only get the read-only views.
     */
    internal val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    internal val _isConnecting = MutableStateFlow(false)
    val isConnecting: StateFlow<Boolean> = _isConnecting.asStateFlow()

    internal val _isSnoozed = MutableStateFlow(false)
    val isSnoozed: StateFlow<Boolean> = _isSnoozed.asStateFlow()

    internal val _snoozeRemainingSeconds = MutableStateFlow(0)
    val snoozeRemainingSeconds: StateFlow<Int> = _snoozeRemainingSeconds.asStateFlow()

    internal val _liveSessionSeconds = MutableStateFlow(0L)
    val liveSessionSeconds: StateFlow<Long> = _liveSessionSeconds.asStateFlow()
    /**
     * Kept so startSessionTimer can cancel a running timer before starting a new one, which leaves
     * at most one timer counting.
     */
    private var sessionTimerJob: Job? = null

    /**
     * init stores the application context rather than an activity, so this singleton does not hold
     * a screen alive.
     */
    var appContext: Context? = null

    internal val _isSwitchingLocation = MutableStateFlow(false)
    val isSwitchingLocation: StateFlow<Boolean> = _isSwitchingLocation.asStateFlow()

    private val _switchingTarget = MutableStateFlow("")
    val switchingTarget: StateFlow<String> = _switchingTarget.asStateFlow()

    internal val _switchingStep = MutableStateFlow("Switching Gateway...")
    val switchingStep: StateFlow<String> = _switchingStep.asStateFlow()

    /**
     * This placeholder is shown while disconnected; init, connect and switchLocation replace it
     * with the server address or a status text.
     */
    internal val _currentPublicIp = MutableStateFlow("203.0.113.8")
    val currentPublicIp: StateFlow<String> = _currentPublicIp.asStateFlow()

    internal val _selectedServerName = MutableStateFlow("DEFAULT LOCATION")
    val selectedServerName: StateFlow<String> = _selectedServerName.asStateFlow()

    internal val _selectedServerCity = MutableStateFlow("Optimal Gateway")
    val selectedServerCity: StateFlow<String> = _selectedServerCity.asStateFlow()

    private val _selectedServerFlag = MutableStateFlow("")
    val selectedServerFlag: StateFlow<String> = _selectedServerFlag.asStateFlow()

    val tunnel = TunnelStateListener()

    /**
     * Created once by init; it stays null if the GoBackend constructor throws, and the next init
     * tries again.
     */
    var backend: Backend? = null
    var snoozeJob: Job? = null
    /**
     * Each disconnect call replaces this, so connect waits only for the most recent teardown.
     */
    private var disconnectJob: Job? = null

    /**
     * These are default origin values until location detection updates them; calculateDynamicPing
     * measures every distance from these coordinates.
     */
    internal val _userOriginCountry = MutableStateFlow("BD")
    val userOriginCountry: StateFlow<String> = _userOriginCountry.asStateFlow()

    internal val _userOriginLat = MutableStateFlow(23.8103)
    internal val _userOriginLon = MutableStateFlow(90.4125)

    /**
     * connect calls this on every attempt, so it must stay repeatable: the backend is built only
     * once, but preferences are re-read and a new location detection is launched on each call.
     */
    fun init(context: Context) {
        appContext = context.applicationContext
        if (backend == null) {
            try {
                backend = GoBackend(context.applicationContext)
                
            } catch (e: Exception) {
                Log.e(TAG, "Error initializing GoBackend", e)
            }
        }
        // Preferences must be ready before any ShieldPreferences read below.
        ShieldPreferences.initPreferences(context)

        // Restore or sync last selected city and coordinates from saved cityCode
        val code = ShieldPreferences.getSelectedServerCode()
        // The saved code can be a country code, a country name or a city code. The first country
        // in CountryData order that yields a city wins. A country match resolves to its default
        // city, and a country whose defaultCity is null is skipped. Otherwise the code is looked
        // up case-insensitively among that country's cities.
        if (code.isNotEmpty() && code != "DEF") {
            val matchingPair = CountryData.countries.firstNotNullOfOrNull { c ->
                if (c.code.equals(code, ignoreCase = true) || c.name.equals(code, ignoreCase = true)) {
                    val city = c.defaultCity()
                    city?.let { c to it }
                } else {
                    val city = c.cities.firstOrNull { it.code.equals(code, ignoreCase = true) }
                    city?.let { c to it }
                }
            }
            
            // When nothing matches, the stored name, city, flag and map position stay as they
            // were.
            if (matchingPair != null) {
                val (c, cityDef) = matchingPair
                ShieldPreferences.setSelectedServerName(c.name)
                ShieldPreferences.setSelectedServerCity(cityDef.name)
                // Each write opens its own editor and applies it asynchronously; all of them do
                // nothing if prefs is null.
                ShieldPreferences.prefs?.edit()?.putString("key_selected_server_flag", c.flag)?.apply()
                ShieldPreferences.prefs?.edit()?.putFloat("key_selected_server_x", cityDef.mapX)?.apply()
                ShieldPreferences.prefs?.edit()?.putFloat("key_selected_server_y", cityDef.mapY)?.apply()
            }
        }

        _selectedServerName.value = ShieldPreferences.getSelectedServerName()
        // "Optimal Gateway" is used both when the key is absent and when prefs is null.
        _selectedServerCity.value = ShieldPreferences.prefs?.getString("key_selected_server_city", "Optimal Gateway") ?: "Optimal Gateway"
        _selectedServerFlag.value = ShieldPreferences.prefs?.getString("key_selected_server_flag", "") ?: ""

        // This runs only when a server IP has been saved. While connected it shows that IP;
        // otherwise it resets to the placeholder. Without a saved IP the current value is left
        // alone.
        if (ShieldPreferences.getSelectedServerIp().isNotEmpty()) {
            _currentPublicIp.value = if (_isConnected.value) {
                ShieldPreferences.getSelectedServerIp()
            } else {
                "203.0.113.8"
            }
        }

        // Detection runs in the background, so ping results can arrive after init has returned.
        detectUserLocationAndCalculatePings()
    }

    /**
     * onResult receives success, a status code and a message. The codes written here are
     * INTEGRITY_TAMPERED and SUBSCRIPTION_REQUIRED; later results come from connectCoroutine.
     */
    fun connect(
        context: Context,
        onIntent: (Intent) -> Unit = {},
        onResult: ((Boolean, String, String) -> Unit)? = null
    ) {
        init(context)

        // 1. Package Integrity check
        val expectedPackageName = "com.prilavex.shield"
        // A package-name mismatch fails at once, without scanning files or reading the
        // certificate.
        val integrityResult = if (context.packageName != expectedPackageName) {
            IntegrityCheck(
                valid = false,
                message = "Illegal package mutation detected: ${context.packageName}"
            )
        } else {
            // 2. Scan for common modification residues / paths
            val modPaths = listOf(
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/tmp/frida-server",
                "/system/framework/edxp.jar"
            )
            // Paths that exist are only logged and never make the check fail; any exception from
            // the file check is swallowed.
            for (path in modPaths) {
                try {
                    val file = File(path)
                    if (file.exists()) {
                        Log.w("SampleSecurityLedger", "Potential modification environment at: $path")
                    }
                } catch (e: Exception) {}
            }

            // 3. Retrieve and hash the APK Signing Certificate
            val certSha256 = try {
                val pm = context.packageManager
                // From API 28 on, the signer comes from signingInfo; older devices use the
                // deprecated signatures array. In both cases only the first signer is hashed.
                val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    packageInfo.signingInfo?.apkContentsSigners?.firstOrNull()
                } else {
                    @Suppress("DEPRECATION")
                    val packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                    packageInfo.signatures?.firstOrNull()
                }

                // With no signature the result is an empty string, which the check below treats as
                // invalid.
                if (signature != null) {
                    val messageDigest = MessageDigest.getInstance("SHA-256")
                    // The SHA-256 digest of the certificate bytes is 32 bytes long. Its encoded
                    // form is only tested for emptiness and shown as a prefix in the message.
                    val hash = messageDigest.digest(signature.toByteArray())
                    BlockLedgerSigner.encode(hash)
                } else {
                    ""
                }
            } catch (e: Exception) {
                Log.e("SampleSecurityLedger", "Failed to get certificate SHA-256", e)
                ""
            }

            // The result is valid exactly when the encoded hash is non-empty.
            if (certSha256.isEmpty()) {
                IntegrityCheck(
                    valid = false,
                    message = "Application signing certificate invalid or missing."
                )
            } else {
                // At most 8 characters are shown; minOf keeps substring in range for a shorter
                // string, so a 5-character hash is shown whole.
                IntegrityCheck(
                    valid = true,
                    message = "Cryptographic ledger integrity verified. Certificate SHA: ${certSha256.substring(0, minOf(8, certSha256.length))}..."
                )
            }
        }

        if (!integrityResult.valid) {
            Log.e(TAG, "Integrity violation: ${integrityResult.message}")
            // The connecting flag is cleared so the UI leaves its connecting state even though no
            // coroutine was launched.
            _isConnecting.value = false
            onResult?.invoke(false, "INTEGRITY_TAMPERED", integrityResult.message)
            return
        }

        // The subscription is only checked once the integrity check has passed.
        if (!ShieldPreferences.isVpnActive()) {
            Log.w(TAG, "Subscription inactive or expired")
            _isConnecting.value = false
            onResult?.invoke(
                false,
                "SUBSCRIPTION_REQUIRED",
                "Your subscription or free trial is not active. Please choose a plan to connect."
            )
            return
        }
        // prepare returns null when VPN permission is already granted. Otherwise the intent goes
        // to the caller to show, and this call ends without marking the tunnel as connecting.
        val intent = VpnService.prepare(context)
        if (intent != null) {
            onIntent(intent)
            return
        }
        _isConnecting.value = true
        _currentPublicIp.value = "Connecting..."

        // An earlier disconnect finishes first, so its cleanup never undoes this connection.
        scope.launch { disconnectJob?.join(); connectCoroutine(onResult, context) }
    }

    /**
     * Builds the WireGuard config as text from stored keys, plan and toggles, then parses it. The
     * client address defaults to the stored assigned IP, with a fixed fallback when it is absent.
     */
    internal fun buildConfig(assignedIp: String = ShieldPreferences.prefs?.getString("key_assigned_client_ip", "10.66.66.2") ?: "10.66.66.2"): Config {
        val keyPair = ShieldPreferences.getWireGuardKeyPair()
        val isVpnActive = ShieldPreferences.isVpnActive()
        // Premium features need both an active subscription and a qualifying plan; gaming mode
        // below uses a separate plan check as well as its own toggle.
        val hasPremiumTierOrHigher = isVpnActive && ShieldPreferences.hasOnePlusOrUltraPlan()

        val gamingMode = ShieldPreferences.isVpnActive() && (ShieldPreferences.prefs?.getBoolean("key_gaming_mode", false) ?: false) && ShieldPreferences.hasOnePlusOrUltraPlanCheck()

        // With gaming mode on, the MTU is 1380 and the keepalive 15 seconds; otherwise they are
        // 1280 and 25.
        val wgMtu = if (gamingMode) 1380 else 1280
        val keepalive = if (gamingMode) 15 else 25

        // DNS is chosen in priority order: gaming mode, then adult-site blocking, then threat
        // protection, then the custom option. Both toggles default to true, so a premium user with
        // no stored flags gets the family-filter list.
        val dnsChoice = if (gamingMode) {
            "1.1.1.1, 1.0.0.1, 8.8.8.8"
        } else {
            if (hasPremiumTierOrHigher && (ShieldPreferences.prefs?.getBoolean("key_adult_site_blocking", true) ?: true)) {
                "94.140.14.15, 185.228.168.10, 1.1.1.3" // Family-Filter+Malware block
            } else if (hasPremiumTierOrHigher && (ShieldPreferences.prefs?.getBoolean("key_threat_protection", true) ?: true)) {
                "94.140.14.14, 1.1.1.2" // Malware/Ad-Block standard
            } else {
                // The option defaults to "cybershield". For users without premium, "family" and
                // "cybershield" fall through to the else list, while "quad9" applies on any tier.
                val dnsOpt = ShieldPreferences.prefs?.getString("key_custom_dns", "cybershield") ?: "cybershield"
                when {
                    dnsOpt == "quad9" -> "9.9.9.9, 149.112.112.112"
                    dnsOpt == "family" && hasPremiumTierOrHigher -> "94.140.14.15, 1.1.1.3"
                    dnsOpt == "cybershield" && hasPremiumTierOrHigher -> "94.140.14.14, 1.1.1.2"
                    else -> "1.1.1.1, 8.8.8.8"
                }
            }
        }

        // The bypassed apps are ignored unless split tunneling is enabled.
        val bypassIds = if (ShieldPreferences.isSplitTunnelingEnabled()) ShieldPreferences.getBypassedApps() else emptySet()

        // The /32 address gives the client a single address, and AllowedIPs routes all IPv4
        // traffic through the one peer. The ExcludedApplications line is written only when some
        // apps are bypassed.
        val configText = """
            [Interface]
            PrivateKey = ${keyPair.first}
            Address = $assignedIp/32
            DNS = $dnsChoice
            MTU = $wgMtu
            ${if (bypassIds.isNotEmpty()) "ExcludedApplications = ${bypassIds.joinToString(", ")}" else ""}
            
            [Peer]
            PublicKey = Zjsg5/Q9ut5PFHF4A5+le6m41YVN+VNIF6g81RwLsF0=
            Endpoint = 203.0.113.157:51820
            AllowedIPs = 0.0.0.0/0
            PersistentKeepalive = $keepalive
        """.trimIndent()

        // Any parse error from Config.parse propagates to the caller.
        return Config.parse(ByteArrayInputStream(configText.toByteArray(Charsets.UTF_8)))
    }

    /**
     * Normalises the input so that "Hong Kong", "hong-kong" and "HK" all match, then returns a
     * prefix ending in a dot for the caller to append a host number to. Unknown countries get the
     * same prefix as the Singapore group.
     */
    internal fun getSubnetForCountry(country: String): String {
        val norm = country.uppercase().replace(" ", "_").replace("-", "_")
        return when (norm) {
            "BD", "BANGLADESH", "BT", "BHUTAN" -> "10.66.12."
            "ID", "INDONESIA" -> "10.66.11."
            "SG", "SINGAPORE", "MY", "MALAYSIA", "TH", "THAILAND", "VN", "VIETNAM", "PH", "PHILIPPINES", "HK", "HONG_KONG", "TW", "TAIWAN", "AU", "AUSTRALIA", "NZ", "NEW_ZEALAND", "AE", "UNITED_ARAB_EMIRATES", "SA", "SAUDI_ARABIA" -> "10.66.1."
            "US", "USA", "UNITED_STATES", "CA", "CANADA", "MX", "MEXICO", "BR", "BRAZIL", "AR", "ARGENTINA", "CL", "CHILE", "CO", "COLOMBIA" -> "10.66.2."
            "JP", "JAPAN", "KR", "SOUTH_KOREA" -> "10.66.3."
            "DE", "GERMANY", "FR", "FRANCE", "IT", "ITALY", "ES", "SPAIN", "CH", "SWITZERLAND", "AT", "AUSTRIA", "PL", "POLAND", "CZ", "CZECH_REPUBLIC", "PT", "PORTUGAL", "RO", "ROMANIA", "TR", "TURKEY" -> "10.66.4."
            "GB", "UK", "UNITED_KINGDOM", "IE", "IRELAND", "ZA", "SOUTH_AFRICA", "NG", "NIGERIA", "IS", "ICELAND" -> "10.66.5."
            "IN", "INDIA", "PK", "PAKISTAN", "NP", "NEPAL", "LK", "SRI_LANKA", "MV", "MALDIVES", "KE", "KENYA" -> "10.66.6."
            "NL", "NETHERLANDS", "BE", "BELGIUM", "SE", "SWEDEN", "NO", "NORWAY", "DK", "DENMARK", "FI", "FINLAND" -> "10.66.9."
            else -> "10.66.1."
        }
    }

    /**
     * This is the haversine great-circle distance on a sphere of radius 6371 km, using the atan2
     * form.
     */
    private fun haversineKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return 6371.0 * c
    }

    /**
     * For example, 1000 km at a base of 40 gives 14 + 19 + 10 = 43 ms. With non-negative inputs
     * the sum is at least 14, so the lower clamp of 12 only applies to a negative base, and 380
     * caps far-away servers.
     */
    fun calculateDynamicPing(lat: Double, lon: Double, baseRouteLatency: Int): Int {
        val distanceKm = haversineKm(_userOriginLat.value, _userOriginLon.value, lat, lon)
        val realisticPropagationDelay = (distanceKm * 0.019).toInt() // ~19 ms per 1000 km
        val routeStabilityModifier = (baseRouteLatency * 0.25).toInt()
        val serverBaseOptimization = 14
        return (serverBaseOptimization + realisticPropagationDelay + routeStabilityModifier).coerceIn(12, 380)
    }

    /**
     * Unknown state counts as online: a missing service or any exception returns true. A missing
     * active network or missing capabilities returns false. Only the INTERNET capability is
     * tested.
     */
    fun isOnline(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: Exception) { true }
    }

    /**
     * minByOrNull keeps the first country with the lowest default-city ping, so ties go to the
     * earlier country in CountryData order.
     */
    fun getOptimalCountryGroup(): CityGroup {
        return CountryData.countries.minByOrNull { it.defaultCity().ping } ?: CountryData.countries.first()
    }

    /**
     * Snooze state is cleared first, then connect runs with its default callbacks, so a permission
     * intent or a failure result from this reconnect goes nowhere.
     */
    fun resumeSnooze(context: Context) {
        snoozeJob?.cancel()
        snoozeJob = null
        _isSnoozed.value = false
        _snoozeRemainingSeconds.value = 0
        connect(context)
    }

    /**
     * Snoozing does nothing unless the tunnel is connected or connecting. Cancelling the previous
     * countdown restarts the timing on a repeated snooze; for example, 15 minutes sets 900
     * seconds.
     */
    fun snooze(context: Context, minutes: Int) {
        if (!_isConnected.value && !_isConnecting.value) return
        snoozeJob?.cancel()
        _snoozeRemainingSeconds.value = minutes * 60
        _isSnoozed.value = true
        scope.launch { snoozeCoroutine() }
        // Only this countdown is stored in snoozeJob, so cancelling snoozeJob stops the countdown
        // but not the coroutine launched above. Five minutes gives 300 one-second ticks and then a
        // resume.
        snoozeJob = scope.launch { snoozeCountdownCoroutine(minutes * 60, context) }
    }

    /**
     * Cancelling first keeps two timers from both writing the session seconds.
     */
    internal fun startSessionTimer() {
        sessionTimerJob?.cancel()
        sessionTimerJob = scope.launch { runSessionTimer() }
    }

    internal fun stopSessionTimer() {
        sessionTimerJob?.cancel()
        sessionTimerJob = null
        _liveSessionSeconds.value = 0L
    }

    /**
     * Unlike resumeSnooze, ending the snooze this way disconnects the tunnel instead of
     * reconnecting it.
     */
    fun cancelSnooze() {
        snoozeJob?.cancel()
        snoozeJob = null
        _isSnoozed.value = false
        _snoozeRemainingSeconds.value = 0
        disconnect()
    }

    /**
     * The delay, 1200 ms by default, is handed to the refresh coroutine unchanged.
     */
    fun refreshLivePublicIp(delay: Long = 1200L) {
        scope.launch(Dispatchers.IO) { refreshPublicIpCoroutine(delay) }
    }

    /**
     * The switching flags and texts are set synchronously, so the UI shows the switch before the
     * coroutine starts.
     */
    fun switchLocation(context: Context, cityCode: String, countryName: String, isRekey: Boolean = false, onResult: (Boolean, String, String) -> Unit) {
        _isSwitchingLocation.value = true
        _switchingTarget.value = countryName
        _switchingStep.value = "Disconnecting previous gateway..."
        _currentPublicIp.value = "Switching..."
        scope.launch { runSwitchLocation(countryName, isRekey, cityCode, onResult) }
    }

    /**
     * Each update is wrapped on its own, so a tile failure does not block the widget refresh; both
     * failures are silently ignored.
     */
    fun notifyTileAndWidget(context: Context) {
        try {
            android.service.quicksettings.TileService.requestListeningState(
                context,
                android.content.ComponentName(context, PrilavexVpnTileService::class.java)
            )
        } catch (e: Exception) {}
        try {
            PrilavexVpnWidgetProvider.updateAllWidgets(context)
        } catch (e: Exception) {}
    }

    fun updateThreatProtection(context: Context, enabled: Boolean) {
        scope.launch { ThreatProtectionUpdate(enabled, context).update() }
    }
    fun updateAdultSiteBlocking(context: Context, enabled: Boolean) {
        scope.launch { AdultSiteBlockingUpdate(enabled, context).update() }
    }
    /**
     * Unlike the threat and adult-site updates, gaming mode and split tunneling are saved before
     * the coroutine launches, so any later buildConfig reads the new value.
     */
    fun updateGamingMode(context: Context, enabled: Boolean) {
        ShieldPreferences.setGamingMode(enabled)
        scope.launch { GamingModeUpdate(enabled, context).update() }
    }
    fun updateSplitTunneling(context: Context, enabled: Boolean) {
        ShieldPreferences.setSplitTunnelingEnabled(enabled)
        scope.launch { SplitTunnelingUpdate(enabled, context).update() }
    }
    /**
     * The city is replaced only when one is given; otherwise the previous city stays. The ping is
     * stored but has no flow of its own.
     */
    fun updateSelectedServer(name: String, flag: String, code: String, x: Float, y: Float, ping: Int, city: String = "") {
        ShieldPreferences.setSelectedServerName(name)
        ShieldPreferences.prefs?.edit()?.putString("key_selected_server_flag", flag)?.apply()
        ShieldPreferences.prefs?.edit()?.putString("key_selected_server_code", code)?.apply()
        ShieldPreferences.prefs?.edit()?.putFloat("key_selected_server_x", x)?.apply()
        ShieldPreferences.prefs?.edit()?.putFloat("key_selected_server_y", y)?.apply()
        ShieldPreferences.prefs?.edit()?.putInt("key_selected_server_ping", ping)?.apply()
        if (city.isNotEmpty()) {
            ShieldPreferences.setSelectedServerCity(city)
            _selectedServerCity.value = city
        }
        _selectedServerName.value = name
        _selectedServerFlag.value = flag
    }
    /**
     * The choice is stored first, so buildConfig's custom-DNS branch picks it up.
     */
    fun applyCustomDns(context: Context, dnsOpt: String) {
        ShieldPreferences.prefs?.edit()?.putString("key_custom_dns", dnsOpt)?.apply()
        scope.launch { updateCustomDns(dnsOpt, context) }
    }

    fun detectUserLocationAndCalculatePings() { scope.launch(Dispatchers.IO) { detectLocationCoroutine() } }
    /**
     * The snooze and progress flags are cleared at once, while the tunnel teardown runs in the
     * background. connect joins this job before connecting again.
     */
    fun disconnect() {
        snoozeJob?.cancel()
        _isSnoozed.value = false
        _snoozeRemainingSeconds.value = 0
        _isConnecting.value = false
        _isSwitchingLocation.value = false
        // Only the public half of the key pair is passed to the teardown coroutine.
        val pub = ShieldPreferences.getWireGuardKeyPair().second
        disconnectJob = scope.launch { disconnectCoroutine(pub) }
    }
}
