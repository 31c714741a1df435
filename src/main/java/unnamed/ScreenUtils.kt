/*
 * Builds the app's Compose root. showMainScreen keeps the current DashboardScreen in remembered
 * state and swaps whole screens whenever it changes. Each screen gets callbacks that only set that
 * state. Whatever screen shows, it also runs a payment-result handler and the update dialog.
 * HomeScreen reads TunnelManager's state flows and sends connect, pause and navigation actions
 * back out, calling the handlers it was given rather than connecting itself.
 */
package unnamed

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prilavex.shield.TunnelManager

/** The screens the app's root switches between. */
enum class DashboardScreen { MAIN_DASHBOARD, WELCOME, LOGIN, SIGN_UP, LOCATIONS, SECURITY, ACCOUNT }

object ScreenUtils {

    /** The app's root: the screen in view, opening on the home screen when signed in, else on the welcome screen. */
    @Composable
    fun showMainScreen(onConnectClick: () -> Unit, onDisconnectClick: () -> Unit, onDismissNotification: () -> Unit) {
        // The start screen is chosen once, from isLoggedIn, when this is first composed. Later
        // sign-ins or log-outs move it only through the callbacks below.
        val screen = remember { mutableStateOf(if (ShieldPreferences.isLoggedIn()) DashboardScreen.MAIN_DASHBOARD else DashboardScreen.WELCOME) }
        // Held above the screens so an email handed over from sign-up survives the switch to
        // LoginScreen.
        val loginEmail = remember { mutableStateOf("") }
        // The signed-in email is ignored; any successful sign-in simply opens the home screen.
        val onSignedIn: (String) -> Unit = { screen.value = DashboardScreen.MAIN_DASHBOARD }
        when (screen.value) {
            // HomeScreen may request any screen, and its choice is applied unchanged.
            DashboardScreen.MAIN_DASHBOARD -> HomeScreen(onConnectClick, onDisconnectClick) { screen.value = it }
            DashboardScreen.WELCOME -> WelcomeScreen({ screen.value = DashboardScreen.SIGN_UP }, { screen.value = DashboardScreen.LOGIN })
            DashboardScreen.LOGIN -> LoginScreen(loginEmail, onSignedIn) { screen.value = DashboardScreen.WELCOME }
            DashboardScreen.SIGN_UP -> SignUpScreen(onSignedIn, { loginEmail.value = it; screen.value = DashboardScreen.LOGIN }) { screen.value = DashboardScreen.WELCOME }
            DashboardScreen.LOCATIONS -> Box(Modifier.fillMaxSize().background(Color(0xFF0D0E12)).systemBarsPadding()) {
                // Both the back callback and the navigate callback return to the home screen.
                IPVanishLocationsScreen(onBack = { screen.value = DashboardScreen.MAIN_DASHBOARD }, onNavigate = { screen.value = DashboardScreen.MAIN_DASHBOARD })
            }
            DashboardScreen.SECURITY -> Box(Modifier.fillMaxSize().background(Color(0xFF0D0E12)).systemBarsPadding()) {
                // The system back gesture here returns home instead of leaving the activity.
                BackHandler { screen.value = DashboardScreen.MAIN_DASHBOARD }
                IPVanishSecurityScreen(onBack = { screen.value = DashboardScreen.MAIN_DASHBOARD })
            }
            DashboardScreen.ACCOUNT -> Box(Modifier.fillMaxSize().background(Color(0xFF0D0E12)).systemBarsPadding()) {
                // Remembered inside this branch, so the plan sheet's open flag resets whenever the
                // account screen is left.
                val showPlans = remember { mutableStateOf(false) }
                AccountInfoScreen(onBack = { screen.value = DashboardScreen.MAIN_DASHBOARD }, onChangePlan = { showPlans.value = true }, onLogOut = { screen.value = DashboardScreen.WELCOME })
                if (showPlans.value) SubscriptionModal(onDismiss = { showPlans.value = false }, onSubscribed = { showPlans.value = false })
            }
        }
        // Composed after the when, so payment results and the update prompt are handled whatever
        // screen is showing.
        PaymentResultHandler()
        UpdateDialog()
    }

    /** Handles the payment result the deep link publishes: a paid one refreshes the account and keeps the invoice as the subscription id, any other is shown. */
    @Composable
    private fun PaymentResultHandler() {
        val context = LocalContext.current
        val result by PaymentGateway.resultFlow.collectAsState()
        // Keyed on the result, so each new value restarts the effect. Resetting to null at the end
        // restarts it once more, and that run exits early.
        LaunchedEffect(result) {
            val payment = result ?: return@LaunchedEffect
            // Only the exact status "paid" counts. Any other status, for example "failed", gets a
            // long toast with its error code.
            if (payment.status == "paid") {
                // The account refresh runs on IO and finishes before the invoice id is stored.
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { ShieldPreferences.refreshAccount(context) }
                // If prefs is null, the invoice id is not stored and no error appears.
                ShieldPreferences.prefs?.edit()?.putString("key_paddle_sub_id", payment.invoiceId)?.apply()
            } else {
                Toast.makeText(context, "Payment ${payment.status}: ${payment.errorCode}", Toast.LENGTH_LONG).show()
            }
            // Clearing marks the result as handled, so it is not processed twice.
            PaymentGateway.resultFlow.value = null
        }
    }

    /** The home screen: the connection state and its control; onNavigate opens another screen. */
    @Composable
    private fun HomeScreen(onConnectClick: () -> Unit, onDisconnectClick: () -> Unit, onNavigate: (DashboardScreen) -> Unit) {
        val context = LocalContext.current
        // Every flow is collected as state, so any change in TunnelManager recomposes this screen.
        val isConnected by TunnelManager.isConnected.collectAsState()
        val isConnecting by TunnelManager.isConnecting.collectAsState()
        val serverName by TunnelManager.selectedServerName.collectAsState()
        val serverCity by TunnelManager.selectedServerCity.collectAsState()
        val serverFlag by TunnelManager.selectedServerFlag.collectAsState()
        val publicIp by TunnelManager.currentPublicIp.collectAsState()
        val isSwitching by TunnelManager.isSwitchingLocation.collectAsState()
        val switchingStep by TunnelManager.switchingStep.collectAsState()
        val isSnoozed by TunnelManager.isSnoozed.collectAsState()
        val snoozeSeconds by TunnelManager.snoozeRemainingSeconds.collectAsState()
        val showPause = remember { mutableStateOf(false) }

        val sessionSeconds = remember { mutableLongStateOf(0L) }
        // Keying on isConnected cancels the running timer and starts a fresh one on each connect
        // or disconnect.
        LaunchedEffect(isConnected) { HomeTimerCoroutine(isConnected, sessionSeconds).invokeSuspend() }
        val online = remember { mutableStateOf(true) }
        // Keyed on Unit, the poller starts once and runs until this screen leaves composition.
        LaunchedEffect(Unit) { OnlineStatusPoller(context, online).poll() }

        // Connected takes priority over connecting; this colour tints both the status text and the
        // main button.
        val accent = if (isConnected) Color(0xFF22C55E) else if (isConnecting) Color(0xFFF59E0B) else Color(0xFFE11D48)
        Column(
            modifier = Modifier.fillMaxSize().background(Color(0xFF0D0E12)).systemBarsPadding().verticalScroll(rememberScrollState()).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Acme Tunnel", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Box(Modifier.size(8.dp).clip(CircleShape).background(if (online.value) Color(0xFF22C55E) else Color(0xFF9098A8)))
                Spacer(Modifier.width(6.dp))
                Text(if (online.value) "Online" else "Offline", color = Color(0xFF9098A8), fontSize = 13.sp)
                TextButton(onClick = { onNavigate(DashboardScreen.ACCOUNT) }) { Text("Account", color = Color.White, fontSize = 13.sp) }
            }
            Spacer(Modifier.height(48.dp))
            Text(
                when {
                    isConnected -> "CONNECTED"
                    isConnecting -> "CONNECTING..."
                    isSwitching -> "SWITCHING..."
                    isSnoozed -> "PAUSED"
                    else -> "DISCONNECTED"
                },
                color = accent, fontSize = 24.sp, fontWeight = FontWeight.Black
            )
            if (isConnected) {
                val s = sessionSeconds.longValue
                // Hours are not wrapped: 3725 s shows 01:02:05, and 90000 s shows 25:00:00.
                Text(String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60), color = Color.White, fontSize = 18.sp)
                TextButton(onClick = { showPause.value = true }) { Text("Pause", color = Color(0xFF9098A8), fontSize = 14.sp) }
            }
            if (isSwitching) Text(switchingStep, color = Color(0xFF9098A8), fontSize = 14.sp)
            if (isSnoozed) {
                // Minutes are not capped: 125 s shows 02:05, and 3600 s shows 60:00.
                Text(String.format("%02d:%02d", snoozeSeconds / 60, snoozeSeconds % 60), color = Color.White, fontSize = 18.sp)
                TextButton(onClick = { TunnelManager.cancelSnooze() }) {
                    Text("Cancel Pause & Disconnect", color = Color(0xFF9098A8), fontSize = 13.sp)
                }
            }
            if (showPause.value) {
                // There is no confirm button; tapping a duration both closes the dialog and starts
                // the snooze.
                AlertDialog(
                    onDismissRequest = { showPause.value = false },
                    confirmButton = {},
                    dismissButton = { TextButton(onClick = { showPause.value = false }) { Text("Cancel") } },
                    title = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("\u23f1\ufe0f", fontSize = 22.sp)
                            Spacer(Modifier.width(10.dp))
                            Text("Pause VPN Protection", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        }
                    },
                    text = {
                        Column {
                            // The offered pause lengths, in minutes, passed unchanged to
                            // TunnelManager.snooze.
                            listOf(5, 15, 30).forEach { minutes ->
                                TextButton(onClick = { showPause.value = false; TunnelManager.snooze(context, minutes) }) {
                                    Text("$minutes minutes", color = Color.White)
                                }
                            }
                        }
                    },
                    containerColor = Color(0xFF1A1C23)
                )
            }
            Spacer(Modifier.height(24.dp))
            // The whole server card opens the locations screen.
            Column(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color(0xFF1A1C23))
                    .clickable { onNavigate(DashboardScreen.LOCATIONS) }.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // trim removes the stray space left when the flag or the name is empty.
                Text("$serverFlag $serverName".trim(), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(serverCity, color = Color(0xFF9098A8), fontSize = 14.sp)
                Text("IP: $publicIp", color = Color(0xFF9098A8), fontSize = 14.sp)
            }
            Spacer(Modifier.height(32.dp))
            // Connecting counts as connected here, so a tap during a connect goes to
            // onDisconnectClick.
            Button(
                onClick = { if (isConnected || isConnecting) onDisconnectClick() else onConnectClick() },
                colors = ButtonDefaults.buttonColors(containerColor = accent),
                modifier = Modifier.fillMaxWidth().height(56.dp)
            ) {
                Text(if (isConnected || isConnecting) "Disconnect" else "Connect", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            TextButton(onClick = { onNavigate(DashboardScreen.SECURITY) }) {
                Text("Security", color = Color(0xFF9098A8), fontSize = 15.sp)
            }
        }
    }
}
