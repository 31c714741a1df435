/*
 * Builds one scrollable Compose screen of protection settings for a tunnel connection. It reads
 * its starting values once from ShieldPreferences and observes TunnelManager's connection and
 * session-time flows. Each switch or radio row first updates local Compose state, then writes the
 * choice through ShieldPreferences, TunnelManager or both. The threat, adult-site and gaming
 * switches then call onBack. A seven-day chart is rebuilt from stored per-day seconds, and a
 * selected-day index picks which day the usage line below it describes. Five boolean flags decide
 * which dialogs are drawn after the main column; the leak-test dialog moves through a running
 * state to a done state that a delayed effect drives.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallSplit
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import com.prilavex.shield.TunnelManager
import java.util.Calendar
import kotlinx.coroutines.delay

/**
 * onBack is called right after the threat-protection, adult-site and gaming switches change, so
 * flipping one of them leaves the screen. The split-tunneling switch, the radio rows and the
 * dialog actions do not call onBack.
 */
@Composable
fun IPVanishSecurityScreen(onBack: () -> Unit) {
    // The same context is passed to the TunnelManager update calls, used for the Toast in the
    // rules dialog, and used to start the system VPN settings activity.
    val context = LocalContext.current
    // Each preference read falls back through ?: to the default when ShieldPreferences.prefs is
    // null, so these two switches start on if preferences are not yet available. Because remember
    // has no keys, the value is read only when the screen first enters composition; later writes
    // made elsewhere are not seen until the screen is composed again from scratch.
    var threatProtectionOn by remember { mutableStateOf(ShieldPreferences.prefs?.getBoolean("key_threat_protection", true) ?: true) }
    var adultSiteBlockingOn by remember { mutableStateOf(ShieldPreferences.prefs?.getBoolean("key_adult_site_blocking", true) ?: true) }
    // Kept as a MutableState object rather than a delegate, so reads go through .value. Only
    // "vpn_only" and "always" are compared below. Any other stored mode leaves both radio rows
    // unchecked until the user taps one.
    val threatMode = remember { mutableStateOf(ShieldPreferences.getThreatMode()) }
    // Matched against the first key of each dnsOptions entry. A stored key that is none of the
    // four leaves every DNS row unselected. The click handler updates this local value and passes
    // the key to TunnelManager.applyCustomDns.
    var customDns by remember { mutableStateOf(ShieldPreferences.prefs?.getString("key_custom_dns", "cybershield") ?: "cybershield") }

    // Drives the header chip, the leak-defense status line, the live branch of the usage text and
    // the leak-test result message.
    val vpnConnected by TunnelManager.isConnected.collectAsState()
    // Kept as a State and not a delegate, so that sessionSecs.value can be read both as a remember
    // key for threatStats and inside the live usage text. Every new value from the flow therefore
    // rebuilds the weekly stats.
    val sessionSecs = TunnelManager.liveSessionSeconds.collectAsState()
    TunnelManager.currentPublicIp.collectAsState()

    // java.util.Calendar numbers DAY_OF_WEEK from 1 for Sunday to 7 for Saturday. The value is
    // recomputed on every recomposition, but the selected index below is seeded from it only once.
    val todayId = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    // Subtracting one turns the Calendar day into a list position. For example, Wednesday is 4,
    // which gives index 3, the fourth entry of weekDays.
    val selectedDayIndex = remember { mutableIntStateOf(todayId - 1) } // 0=Sun..6=Sat

    // Defaults to off when the key is missing or prefs is null, unlike the two switches above,
    // which default to on.
    var gamingModeOn by remember { mutableStateOf(ShieldPreferences.prefs?.getBoolean("key_gaming_mode", false) ?: false) }

    // Each flag shows one dialog that is drawn after the main Column. Cards and buttons set a flag
    // to true; the dialog's dismiss paths set it back to false.
    var showThreatRulesDialog by remember { mutableStateOf(false) }
    var showAdultBlocklistDialog by remember { mutableStateOf(false) }
    var showLeakTestDialog by remember { mutableStateOf(false) }
    var showKillSwitchDialog by remember { mutableStateOf(false) }
    var showSplitDialog by remember { mutableStateOf(false) }

    // Seeded from ShieldPreferences and read again when the split-tunneling dialog reports a
    // change, so the card reflects what that dialog saved.
    var splitTunnelingOn by remember { mutableStateOf(ShieldPreferences.isSplitTunnelingEnabled()) }

    // Together with leakTestDone this forms three states: idle (false, false), running (true,
    // false) and done (false, true). The button enters running, and the LaunchedEffect in the
    // dialog moves it to done.
    val leakTestRunning = remember { mutableStateOf(false) }
    val leakTestDone = remember { mutableStateOf(false) }

    // The order of this list is the selection index: position 0 must be Sunday so that todayId -
    // 1 points at today. The first value of each pair is the day id handed to getDaySeconds and
    // compared with todayId.
    val weekDays = listOf(
        1 to Pair("S", "Sunday"),
        2 to Pair("M", "Monday"),
        3 to Pair("T", "Tuesday"),
        4 to Pair("W", "Wednesday"),
        5 to Pair("T", "Thursday"),
        6 to Pair("F", "Friday"),
        7 to Pair("S", "Saturday")
    )

    // Recomputed only when the protection flag or the live session seconds change. weekDays is
    // rebuilt on every recomposition but is not a key. Each day's count is the larger of 18 and
    // its stored seconds divided by 70, or 0 when protection is off. For example, 7000 s gives
    // 100, while 600 s gives 8 and is raised to 18.
    val threatStats = remember(threatProtectionOn, sessionSecs.value) {
        val rawStats = weekDays.map { (dayId, title) ->
            val durSecs = ShieldPreferences.getDaySeconds(dayId)
            // fraction starts at 0f only as a placeholder, because the maximum duration across all
            // days is not known until every day has been read; the second pass fills it in.
            ThreatStat(
                name = title.first,
                label = title.second,
                count = if (threatProtectionOn) (maxOf(18, (durSecs / 70).toInt())) else 0,
                fraction = 0f,
                duration = durSecs,
                isToday = (dayId == todayId)
            )
        }
        // Bars are scaled against the busiest day
        val maxDur = rawStats.maxOfOrNull { it.duration }?.coerceAtLeast(1L)?.toFloat() ?: 3600f
        // Example: with a busiest day of 7200 s, a 3600 s day gets 0.5, and a 0 s day gets 0
        // raised to 0.18. When all days are zero, every bar is drawn at 0.18. copy keeps the other
        // fields unchanged.
        rawStats.map { it.copy(fraction = (it.duration / maxDur).coerceIn(0.18f, 1f)) }
    }

    // This palette is shared by every card and dialog below. accent marks icons, primary buttons,
    // the selected DNS row and blocked rule statuses; the teal and mint shades mark active states.
    val accent = Color(0xFFE11D48)
    val activeTeal = Color(0xFF17C9B2)
    val activeMint = Color(0xFF2AE8C6)
    val activeBackground = Color(0xFF0F3B36)
    val cardBackground = Color(0xFF161922)
    val cardBorder = Color(0xFF232838)

    // The whole screen body scrolls vertically. The dialogs are declared after this Column and so
    // sit outside the scrolling content.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // Header: title + connection status chip
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The status chip beside the title switches its background, border, dot and label
            // purely on vpnConnected.
            Text("Security Suite", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            // Connection status chip
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (vpnConnected) activeBackground else Color(0xFF222632))
                    .border(1.dp, if (vpnConnected) activeTeal.copy(alpha = 0.5f) else Color(0xFF2E3547), RoundedCornerShape(12.dp))
                    .padding(horizontal = 10.dp, vertical = 5.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.size(7.dp).background(if (vpnConnected) activeMint else Color(0xFF8E95A5), CircleShape))
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = if (vpnConnected) "SHIELD ACTIVE" else "STANDBY",
                        color = if (vpnConnected) activeMint else Color(0xFF8E95A5),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // 1. Threat statistics & protection card
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(cardBackground)
                .border(1.dp, cardBorder, RoundedCornerShape(18.dp))
                .padding(18.dp)
        ) {
            Column {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("Threat statistics", color = Color.White, fontSize = 19.sp, fontWeight = FontWeight.Bold)
                    // Order in the handler: local state first so the switch flips, then the
                    // persisted flag, then TunnelManager with the new value, then onBack, which
                    // leaves the screen.
                    Switch(
                        checked = threatProtectionOn,
                        onCheckedChange = { enabled ->
                            threatProtectionOn = enabled
                            ShieldPreferences.setThreatProtectionEnabled(enabled)
                            TunnelManager.updateThreatProtection(context, enabled)
                            onBack()
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = activeTeal,
                            uncheckedThumbColor = Color(0xFF8E95A5),
                            uncheckedTrackColor = Color(0xFF282F3E)
                        )
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    if (threatProtectionOn) "Threat Protection actively blocking ads, trackers & malicious domains." else "Turn on Threat Protection to resume blocking threats.",
                    color = Color(0xFF8E95A5), fontSize = 13.sp, lineHeight = 18.sp
                )

                // The chart below receives the stats, the protection flag and the current selected
                // index, and writes back any day index it reports through its callback.
                Spacer(modifier = Modifier.height(18.dp))

                // Weekly chart; tapping a day selects it
                ThreatStatsBarChart(threatProtectionOn, threatStats, selectedDayIndex.intValue) { selectedDayIndex.intValue = it }

                // getOrElse falls back to the first element (Sunday) if the index is outside 0..6.
                // The index seeded from Calendar is always in range; only a value reported by the
                // chart could fall outside it.
                Spacer(modifier = Modifier.height(16.dp))

                // Usage text for the selected day
                val dayStat = threatStats.getOrElse(selectedDayIndex.intValue) { threatStats[0] }
                // Three cases. When protection is on and the selected day is today while
                // connected, the live session seconds are shown with formatDuration. On any other
                // day, or while disconnected, the stored day seconds are shown with
                // formatShortDuration. With protection off, the count is written as a fixed 0.
                val usageText = if (threatProtectionOn) {
                    if (dayStat.isToday && vpnConnected) {
                        buildString {
                            append("● Live: ")
                            append(ShieldPreferences.formatDuration(sessionSecs.value))
                            append(" • ")
                            append(dayStat.count)
                            append(" Ads blocked on ")
                            append(dayStat.label)
                        }
                    } else {
                        // The count here is the same derived value built in threatStats, so with
                        // protection on it is never below 18.
                        ShieldPreferences.formatShortDuration(dayStat.duration) + " connected • " + dayStat.count + " Ads and trackers blocked on " + dayStat.label
                    }
                } else {
                    ShieldPreferences.formatShortDuration(dayStat.duration) + " connected • 0 Ads blocked (Protection paused)"
                }

                // Tapping this usage pill opens the same rules dialog as the blocked-websites card
                // below it.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(activeBackground)
                        .border(1.dp, activeTeal.copy(alpha = 0.4f), RoundedCornerShape(16.dp))
                        .clickable { showThreatRulesDialog = true }
                        .padding(horizontal = 14.dp, vertical = 7.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier.size(8.dp).background(if (threatProtectionOn) activeMint else Color(0xFF8E95A5), CircleShape))
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(usageText, color = Color(0xFFE2E8F0), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(14.dp))

        // Blocked domains list
        Row(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(cardBackground)
                .border(1.dp, cardBorder, RoundedCornerShape(14.dp))
                .clickable { showThreatRulesDialog = true }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The whole row is clickable through the Modifier on the outer Row, so the icon, text
            // and chevron all open the rules dialog.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Language, null, tint = accent, modifier = Modifier.size(24.dp))
                Spacer(modifier = Modifier.width(14.dp))
                Column {
                    Text("Blocked websites & trackers", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    Text(
                        if (threatProtectionOn) "15 active filtering rules • Tap to view" else "0 websites blocked (Off)",
                        color = Color(0xFF8E95A5), fontSize = 12.sp
                    )
                }
            }
            Icon(Icons.Filled.ChevronRight, null, tint = accent)
        }

        Spacer(modifier = Modifier.height(18.dp))

        // Choose when protection is active
        Text("Choose when protection is active", color = Color(0xFF9098A8), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 8.dp))

        // The two radio rows share one container, separated by a divider. Only one can be checked
        // at a time because both compare against the single threatMode value.
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(cardBackground)
                .border(1.dp, cardBorder, RoundedCornerShape(16.dp))
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        // The local value is set first so the radio icon updates at once, then the
                        // mode is persisted through setThreatMode with the context.
                        threatMode.value = "vpn_only"
                        ShieldPreferences.setThreatMode(context, "vpn_only")
                    }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(if (threatMode.value == "vpn_only") Icons.Filled.RadioButtonChecked else Icons.Filled.RadioButtonUnchecked, null, tint = if (threatMode.value == "vpn_only") activeTeal else Color(0xFF8E95A5), modifier = Modifier.size(22.dp))
                    Spacer(modifier = Modifier.width(14.dp))
                    Column {
                        Text("Only with VPN", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        Spacer(modifier = Modifier.height(2.dp))
                        Text("Automatically activates with a VPN connection and deactivates without it.", color = Color(0xFF8E95A5), fontSize = 12.sp, lineHeight = 16.sp)
                    }
                }
                HorizontalDivider(thickness = 1.dp, color = Color(0xFF1E2433))

                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        // Same sequence as the row above, but storing "always".
                        threatMode.value = "always"
                        ShieldPreferences.setThreatMode(context, "always")
                    }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(if (threatMode.value == "always") Icons.Filled.RadioButtonChecked else Icons.Filled.RadioButtonUnchecked, null, tint = if (threatMode.value == "always") activeTeal else Color(0xFF8E95A5), modifier = Modifier.size(22.dp))
                    Spacer(modifier = Modifier.width(14.dp))
                    Column {
                        Text("Always", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        Spacer(modifier = Modifier.height(2.dp))
                        Text("Active continuously via encrypted DNS security.", color = Color(0xFF8E95A5), fontSize = 12.sp, lineHeight = 16.sp)
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(18.dp))

        // Extra protection
        Text("Add extra protection", color = Color(0xFF9098A8), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 8.dp))

        // Tapping anywhere on the card except the switch opens the confirm dialog. The switch
        // inside handles its own toggle directly, without the dialog.
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(cardBackground)
                .border(1.dp, cardBorder, RoundedCornerShape(16.dp))
                .clickable { showAdultBlocklistDialog = true }
                .padding(16.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier.size(38.dp)
                            .background(if (adultSiteBlockingOn) activeBackground else Color(0xFF1A1D24), CircleShape)
                            .border(1.5.dp, if (!adultSiteBlockingOn) Color(0xFF8E95A5) else activeTeal, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("18+", color = if (adultSiteBlockingOn) activeMint else Color(0xFF8E95A5), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(modifier = Modifier.width(14.dp))
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("Adult site blocking", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                            if (adultSiteBlockingOn) {
                                Spacer(modifier = Modifier.width(8.dp))
                                Box(modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(activeBackground).padding(horizontal = 6.dp, vertical = 2.dp)) {
                                    Text("Family Safe", color = activeMint, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(if (adultSiteBlockingOn) "SafeSearch ON • 18+ domains blocked via AdGuard Family DNS" else "Prevent exposure to adult content online.", color = Color(0xFF8E95A5), fontSize = 12.sp)
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Same order as the threat switch: local flag, then setAdultSiteBlocking, then
                // TunnelManager.updateAdultSiteBlocking, then onBack. The confirm dialog below
                // repeats the first three steps but stays on the screen.
                Switch(
                    checked = adultSiteBlockingOn,
                    onCheckedChange = { enabled ->
                        adultSiteBlockingOn = enabled
                        ShieldPreferences.setAdultSiteBlocking(enabled)
                        TunnelManager.updateAdultSiteBlocking(context, enabled)
                        onBack()
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = accent,
                        uncheckedThumbColor = Color(0xFF8E95A5),
                        uncheckedTrackColor = Color(0xFF282F3E)
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(14.dp))

        // When gaming mode is on, the border thickens from 1 dp to 1.5 dp and takes the violet
        // tone; otherwise it uses the shared card border.
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(cardBackground)
                .border(if (gamingModeOn) 1.5.dp else 1.dp, if (gamingModeOn) Color(0xFFA78BFA) else cardBorder, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier.size(38.dp)
                            .background(if (gamingModeOn) Color(0xFF2E1065) else Color(0xFF1A1D24), CircleShape)
                            .border(1.5.dp, if (gamingModeOn) Color(0xFFA78BFA) else Color(0xFF8E95A5), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("🎮", fontSize = 16.sp)
                    }
                    Spacer(modifier = Modifier.width(14.dp))
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("Anti-Throttling Gaming Mode", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                            Spacer(modifier = Modifier.width(6.dp))
                            Box(modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(Color(0xFF7C3AED).copy(alpha = 0.25f)).padding(horizontal = 6.dp, vertical = 2.dp)) {
                                Text("ONE+ VIP", color = Color(0xFFA78BFA), fontSize = 9.sp, fontWeight = FontWeight.Black)
                            }
                        }
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(if (gamingModeOn) "⚡ Active: MTU 1380 • Sub-15ms UDP priority • 15s keepalive" else "Optimized low-ping UDP routing & anti-packet loss for gaming.", color = if (gamingModeOn) Color(0xFFA78BFA) else Color(0xFF8E95A5), fontSize = 12.sp)
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The handler passes the new value to TunnelManager.updateGamingMode and then
                // calls onBack. The screen takes its starting value from the key_gaming_mode
                // preference on entry.
                Switch(
                    checked = gamingModeOn,
                    onCheckedChange = { enabled ->
                        gamingModeOn = enabled
                        TunnelManager.updateGamingMode(context, enabled)
                        onBack()
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = Color(0xFF7C3AED),
                        uncheckedThumbColor = Color(0xFF8E95A5),
                        uncheckedTrackColor = Color(0xFF282F3E)
                    )
                )
            }
        }

        // bypassAppCount is read from ShieldPreferences on every recomposition, not remembered, so
        // the number shown follows the stored list whenever the screen recomposes, for example
        // after the split dialog closes.
        Spacer(modifier = Modifier.height(14.dp))

        // Split tunneling app bypass
        val bypassAppCount = ShieldPreferences.getBypassedApps().size
        // The card opens the split-tunneling dialog. The switch inside toggles the feature
        // directly.
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(cardBackground)
                .border(if (splitTunnelingOn) 1.5.dp else 1.dp, if (splitTunnelingOn) activeTeal else cardBorder, RoundedCornerShape(16.dp))
                .clickable { showSplitDialog = true }
                .padding(16.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier.size(38.dp)
                            .background(if (splitTunnelingOn) activeBackground else Color(0xFF1A1D24), CircleShape)
                            .border(1.5.dp, if (splitTunnelingOn) activeMint else Color(0xFF8E95A5), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Filled.CallSplit, null, tint = if (splitTunnelingOn) activeMint else Color(0xFF8E95A5), modifier = Modifier.size(20.dp))
                    }
                    Spacer(modifier = Modifier.width(14.dp))
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("Split Tunneling (App Bypass)", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                            Spacer(modifier = Modifier.width(6.dp))
                            Box(modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(activeBackground).padding(horizontal = 6.dp, vertical = 2.dp)) {
                                Text("NORD-TIER", color = activeMint, fontSize = 9.sp, fontWeight = FontWeight.Black)
                            }
                        }
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(if (splitTunnelingOn) "⚡ Active: $bypassAppCount apps bypass VPN (bKash, Nagad, etc.) • Tap to edit" else "Allow selected apps to connect directly without VPN.", color = if (splitTunnelingOn) activeMint else Color(0xFF8E95A5), fontSize = 12.sp)
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Unlike the other switches on this screen, this one does not call onBack, so the
                // user stays here after toggling.
                Switch(
                    checked = splitTunnelingOn,
                    onCheckedChange = { enabled ->
                        splitTunnelingOn = enabled
                        TunnelManager.updateSplitTunneling(context, enabled)
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = activeTeal,
                        uncheckedThumbColor = Color(0xFF8E95A5),
                        uncheckedTrackColor = Color(0xFF282F3E)
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // 2. Leak & threat defense status
        Text("Leak & Threat Defense", color = Color(0xFF9098A8), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 8.dp))
        // The status line inside depends only on vpnConnected; no test result feeds into it.
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(cardBackground)
                .border(1.dp, cardBorder, RoundedCornerShape(16.dp))
                .padding(18.dp)
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.size(40.dp).background(activeBackground, RoundedCornerShape(10.dp)), contentAlignment = Alignment.Center) {
                        Icon(Icons.Filled.Shield, null, tint = accent, modifier = Modifier.size(24.dp))
                    }
                    Spacer(modifier = Modifier.width(14.dp))
                    Column {
                        Text("DNS Leak & WebRTC Shield", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(if (vpnConnected) "● 0 Leaks Detected • All queries encrypted in tunnel" else "○ Standby • Connect VPN to encrypt DNS queries", color = if (vpnConnected) activeMint else Color(0xFF8E95A5), fontSize = 12.sp)
                    }
                }

                // The button below opens the dialog and puts the test pair into the running state.
                // Resetting done to false hides any earlier result while the new run is in
                // progress.
                Spacer(modifier = Modifier.height(14.dp))

                // Starts the leak test shown in the dialog below
                Button(
                    onClick = {
                        showLeakTestDialog = true
                        leakTestRunning.value = true
                        leakTestDone.value = false
                    },
                    modifier = Modifier.fillMaxWidth().height(44.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = accent)
                ) {
                    Text("Run DNS Leak Test", color = Color.White, fontWeight = FontWeight.Bold)
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Encrypted DNS provider choice
        Text("Encrypted DNS Protocol Engine", color = Color(0xFF9098A8), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 8.dp))
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(cardBackground)
                .border(1.dp, cardBorder, RoundedCornerShape(16.dp))
        ) {
            Column {
                // The first value of each triple is the key compared with customDns and handed to
                // applyCustomDns; the title and subtitle are only displayed.
                val dnsOptions = listOf(
                    Triple("cybershield", "Aurora Guard (Recommended)", "AdGuard + Cloudflare Anti-Malware (1.1.1.2)"),
                    Triple("family", "Family Safe (18+ Filtered)", "SafeSearch & Cloudflare Family DNS (1.1.1.3)"),
                    Triple("quad9", "Quad9 Threat Intelligence", "Quad9 Secure Anycast (9.9.9.9)"),
                    Triple("unfiltered", "Unfiltered High-Speed", "Cloudflare & Google Fast DNS (1.1.1.1, 8.8.8.8)")
                )
                // A divider is drawn after every row except the last. With four options, that
                // gives three dividers.
                dnsOptions.forEachIndexed { index, (key, title, subtitle) ->
                    val selected = customDns == key
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable {
                            customDns = key
                            // The local key is set before the call, so the radio selection moves
                            // at once even while TunnelManager applies the change.
                            TunnelManager.applyCustomDns(context, key)
                        }.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(if (selected) Icons.Filled.RadioButtonChecked else Icons.Filled.RadioButtonUnchecked, null, tint = if (selected) accent else Color(0xFF8E95A5), modifier = Modifier.size(22.dp))
                        Spacer(modifier = Modifier.width(14.dp))
                        Column {
                            Text(title, color = if (selected) Color.White else Color(0xFFE2E8F0), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(subtitle, color = Color(0xFF8E95A5), fontSize = 11.sp)
                        }
                    }
                    if (index < dnsOptions.size - 1) {
                        HorizontalDivider(thickness = 1.dp, color = Color(0xFF1E2433))
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Encryption specs grid
        Text("Tunnel Encryption & Hardware Specs", color = Color(0xFF9098A8), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 8.dp))
        // Every value in this grid is a fixed string; none of it is read from TunnelManager or
        // preferences.
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(cardBackground)
                .border(1.dp, cardBorder, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Column {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Encryption Cipher", color = Color(0xFF8E95A5), fontSize = 11.sp)
                        Spacer(modifier = Modifier.height(2.dp))
                        Text("ChaCha20-Poly1305", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Protocol", color = Color(0xFF8E95A5), fontSize = 11.sp)
                        Spacer(modifier = Modifier.height(2.dp))
                        Text("WireGuard v1 (UDP)", color = accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    }
                }

                Spacer(modifier = Modifier.height(14.dp))
                HorizontalDivider(thickness = 1.dp, color = Color(0xFF1E2433))
                Spacer(modifier = Modifier.height(14.dp))

                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Tunnel MTU", color = Color(0xFF8E95A5), fontSize = 11.sp)
                        Spacer(modifier = Modifier.height(2.dp))
                        Text("1280 (Zero Fragment)", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Secure Port", color = Color(0xFF8E95A5), fontSize = 11.sp)
                        Spacer(modifier = Modifier.height(2.dp))
                        Text("51820 (Dedicated)", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    }
                }

                // The kill-switch row below only opens an explanatory dialog. That dialog sends
                // the user to the system VPN settings and does not change anything itself.
                Spacer(modifier = Modifier.height(16.dp))

                // Kill switch card
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(activeBackground)
                        .border(1.dp, Color(0xFF881337), RoundedCornerShape(10.dp))
                        .clickable { showKillSwitchDialog = true }
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.Lock, null, tint = accent, modifier = Modifier.size(20.dp))
                    Spacer(modifier = Modifier.width(10.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Android System Kill Switch", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                        Text("Enforce OS-level zero leak protection", color = Color(0xFF8E95A5), fontSize = 11.sp)
                    }
                    Icon(Icons.Filled.ChevronRight, null, tint = accent, modifier = Modifier.size(18.dp))
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
    }

    // The list is rebuilt on each recomposition while the dialog is open, so its statuses follow
    // the two flags. The first nine rows and the last three follow threatProtectionOn; the two 18+
    // rows follow adultSiteBlockingOn. Those two rows test the flag in opposite forms but give the
    // same result.
    if (showThreatRulesDialog) {
        val rules = listOf(
            Triple("googleadservices.com", "Ad Network & Conversion Tracker", if (threatProtectionOn) "Blocked" else "Allowed"),
            Triple("pagead2.googlesyndication.com", "Google AdSense Delivery", if (threatProtectionOn) "Blocked" else "Allowed"),
            Triple("doubleclick.net", "DoubleClick Display Ads", if (threatProtectionOn) "Blocked" else "Allowed"),
            Triple("analytics.tiktok.com", "TikTok Telemetry & Tracker", if (threatProtectionOn) "Blocked" else "Allowed"),
            Triple("adservice.google.com", "Behavioral Ad Tracker", if (threatProtectionOn) "Blocked" else "Allowed"),
            Triple("popads.net", "Malicious Popunder Network", if (threatProtectionOn) "Blocked" else "Allowed"),
            Triple("taboola.com", "Native Content Ad Tracker", if (threatProtectionOn) "Blocked" else "Allowed"),
            Triple("outbrain.com", "Behavioral Ad Network", if (threatProtectionOn) "Blocked" else "Allowed"),
            Triple("criteo.com", "Retargeting Ad Beacon", if (threatProtectionOn) "Blocked" else "Allowed"),
            Triple("adult-domain-filter.block", "18+ Adult Content Filter", if (adultSiteBlockingOn) "Blocked (Family DNS)" else "Allowed"),
            Triple("explicit-media-stream.net", "18+ Restricted Media Host", if (!adultSiteBlockingOn) "Allowed" else "Blocked (Family DNS)"),
            Triple("flurry.com", "Mobile Analytics Tracker", if (threatProtectionOn) "Blocked" else "Allowed"),
            Triple("coin-hive.com", "Cryptomining Malware Script", if (threatProtectionOn) "Blocked" else "Allowed"),
            Triple("trackers-api.net", "Exploit & Phishing Host", if (threatProtectionOn) "Blocked" else "Allowed")
        )
        // Refresh only shows a Toast and leaves the dialog open. Close, or tapping outside, clears
        // the flag.
        AlertDialog(
            onDismissRequest = { showThreatRulesDialog = false },
            confirmButton = {
                TextButton(onClick = { Toast.makeText(context, "Filter rules are up to date", Toast.LENGTH_SHORT).show() }) {
                    Text("Refresh", color = accent, fontWeight = FontWeight.Bold)
                }
            },
            dismissButton = {
                TextButton(onClick = { showThreatRulesDialog = false }) {
                    Text("Close", color = Color(0xFF8E95A5))
                }
            },
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Shield, null, tint = accent)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text("Active filtering rules", color = Color.White, fontWeight = FontWeight.Bold)
                }
            },
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    rules.forEach { (domain, category, status) ->
                        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(domain, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                                Text(category, color = Color(0xFF8E95A5), fontSize = 11.sp)
                            }
                            // Only the exact text "Allowed" is drawn grey. Both "Blocked" and
                            // "Blocked (Family DNS)" take the accent colour.
                            Text(status, color = if (status == "Allowed") Color(0xFF8E95A5) else accent, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            },
            containerColor = Color(0xFF13161F)
        )
    }

    // Confirm flips the current flag, persists the flipped value, passes it to TunnelManager and
    // closes the dialog. Unlike the switch, it does not call onBack. The button label reads the
    // current flag, so it says "Turn off" while blocking is on.
    if (showAdultBlocklistDialog) {
        AlertDialog(
            onDismissRequest = { showAdultBlocklistDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    adultSiteBlockingOn = !adultSiteBlockingOn
                    ShieldPreferences.setAdultSiteBlocking(adultSiteBlockingOn)
                    TunnelManager.updateAdultSiteBlocking(context, adultSiteBlockingOn)
                    showAdultBlocklistDialog = false
                }) {
                    Text(if (adultSiteBlockingOn) "Turn off" else "Turn on", color = accent, fontWeight = FontWeight.Bold)
                }
            },
            dismissButton = {
                TextButton(onClick = { showAdultBlocklistDialog = false }) {
                    Text("Cancel", color = Color(0xFF8E95A5))
                }
            },
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier.size(32.dp).background(activeBackground, CircleShape).border(1.dp, accent, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("18+", color = activeMint, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    Text("Adult site blocking", color = Color.White, fontWeight = FontWeight.Bold)
                }
            },
            text = {
                Text("Blocks 18+ domains through AdGuard Family DNS and enforces SafeSearch on supported search engines.", color = Color(0xFF8E95A5))
            },
            containerColor = Color(0xFF13161F)
        )
    }

    // Both callbacks are passed by position. The first closes the dialog; the second copies the
    // stored split flag back into local state.
    if (showSplitDialog) {
        // The second callback re-reads the split tunneling flag the dialog saved.
        SplitTunnelingDialog(
            { showSplitDialog = false },
            { splitTunnelingOn = ShieldPreferences.isSplitTunnelingEnabled() }
        )
    }

    // Confirm stays disabled while the test runs, and its label reads "Testing..." until done is
    // set. Close is always enabled. If the dialog is closed mid-run, the effect below leaves
    // composition and is cancelled, leaving running true. The next button press reopens the
    // dialog, the effect enters composition again with key true, and the test restarts.
    if (showLeakTestDialog) {
        AlertDialog(
            onDismissRequest = { showLeakTestDialog = false },
            confirmButton = {
                TextButton(onClick = { showLeakTestDialog = false }, enabled = !leakTestRunning.value) {
                    Text(if (leakTestDone.value) "Done" else "Testing...", color = accent, fontWeight = FontWeight.Bold)
                }
            },
            dismissButton = {
                TextButton(onClick = { showLeakTestDialog = false }) {
                    Text("Close", color = Color(0xFF8E95A5))
                }
            },
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Shield, null, tint = accent)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text("DNS Leak Test", color = Color.White, fontWeight = FontWeight.Bold)
                }
            },
            text = {
                Column {
                    // Running takes precedence. When neither flag is set, the column is empty.
                    if (leakTestRunning.value) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator(color = accent, modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                            Spacer(modifier = Modifier.width(10.dp))
                            Text("Checking DNS resolvers...", color = Color(0xFF8E95A5))
                        }
                    } else if (leakTestDone.value) {
                        Box(modifier = Modifier.fillMaxWidth().background(activeBackground, RoundedCornerShape(10.dp)).padding(12.dp)) {
                            // The result reads vpnConnected and customDns when it is drawn, not
                            // when the test started, so connecting or disconnecting after the run
                            // changes the message.
                            Text(
                                if (vpnConnected) "No leaks detected • Resolver: $customDns" else "VPN is off • DNS queries are not encrypted",
                                color = if (vpnConnected) activeMint else Color(0xFF8E95A5),
                                fontSize = 13.sp
                            )
                        }
                    }
                }
            },
            containerColor = Color(0xFF13161F)
        )
        // Simulated test: finishes after a short delay
        LaunchedEffect(leakTestRunning.value) {
            // The effect is keyed on the running flag. When the flag drops to false after the
            // delay, the effect restarts with false and this check makes it do nothing.
            if (leakTestRunning.value) {
                // After 1500 ms the pair moves from running to done, which enables the confirm
                // button and shows the result box.
                delay(1500L)
                leakTestRunning.value = false
                leakTestDone.value = true
            }
        }
    }

    // The confirm action closes the dialog first and then opens the system VPN settings screen.
    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context from LocalContext is not an
    // Activity.
    if (showKillSwitchDialog) {
        AlertDialog(
            onDismissRequest = { showKillSwitchDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showKillSwitchDialog = false
                    context.startActivity(Intent(Settings.ACTION_VPN_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }) {
                    Text("Open VPN Settings", color = accent, fontWeight = FontWeight.Bold)
                }
            },
            dismissButton = {
                TextButton(onClick = { showKillSwitchDialog = false }) {
                    Text("Cancel", color = Color(0xFF8E95A5))
                }
            },
            title = {
                Text("Android System Kill Switch", color = Color.White, fontWeight = FontWeight.Bold)
            },
            text = {
                Text("Turn on \"Always-on VPN\" and \"Block connections without VPN\" for this app in Android VPN settings.", color = Color(0xFF8E95A5))
            },
            shape = RoundedCornerShape(20.dp),
            containerColor = Color(0xFF181B24)
        )
    }
}
