/*
 * Draws a status panel in one of three states: a loading view with a progress bar, a details card
 * whose colours and text depend on isSecure, or nothing. Because it reads isLoading, showDetails,
 * isSecure and vpnName during composition, a change to any of them recomposes the panel. It only
 * reads these states and never writes them.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller supplies the Color parameters. The other colours are fixed packed values, turned into
 * colours with Color(Long) where they are used.
 */
@Composable
fun SecurityScreenContent(
    COLOR_DANGER: Color,
    COLOR_BG_SECONDARY: Color,
    isLoading: MutableState<Boolean>,
    showDetails: MutableState<Boolean>,
    isSecure: State<Boolean>,
    COLOR_GREEN_BRIGHT: Color,
    vpnName: MutableState<String>
) {
    // Kept as a raw Long and wrapped in Color at each use. Both the loading caption and the detail
    // lines use it.
    val COLOR_TEXT_SECONDARY: Long = 4290429910L

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Loading takes priority over details. When both flags are true only the loading view
        // shows, and when both are false the Column stays empty.
        if (isLoading.value) {
            Text(
                "Analyzing DNS resolution, WebRTC STUN requests, and IPv6 traffic...",
                color = Color(COLOR_TEXT_SECONDARY), fontSize = 12.sp, lineHeight = 16.sp
            )
            Spacer(Modifier.height(14.dp))
            // No progress value is passed, so the bar animates without showing how far the work
            // has got.
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = COLOR_DANGER,
                trackColor = Color(4280165427L)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "Sending probes to 12 international test resolvers...",
                color = COLOR_DANGER, fontSize = 11.sp
            )
        } else if (showDetails.value) {
            // Clip and border use the same rounded shape, so the fill and the outline share
            // corners. Padding comes last, so it insets only the content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        color = if (isSecure.value) COLOR_BG_SECONDARY else Color(4281866007L)
                    )
                    .border(1.dp, color = Color(if (isSecure.value) 4287107895L else 4284097058L), shape = RoundedCornerShape(10.dp))
                    .padding(12.dp)
            ) {
                Column {
                    Text(
                        text = if (isSecure.value) "\uD83D\uDEE1\uFE0F NO LEAKS DETECTED (SECURE)" else "\u26A0\uFE0F VPN DISCONNECTED (EXPOSED)",
                        color = if (isSecure.value) COLOR_GREEN_BRIGHT else Color(4294929259L),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The secure text interpolates vpnName, so renaming recomposes this text just
                    // as a change in isSecure does.
                    Text(
                        text = if (isSecure.value) "• DNS Queries: Encrypted via ${vpnName.value}\n" +
                                "• WebRTC IP: Hidden inside WireGuard tunnel\n" +
                                "• IPv6 Leaks: Blocked by Android OS tunnel"
                        else "• Your ISP and local network can see DNS requests.\n• Connect to Northwind VPN to protect your connection.",
                        color = Color(COLOR_TEXT_SECONDARY), fontSize = 11.sp, lineHeight = 16.sp
                    )
                }
            }
        }
    }
}
