/*
 * Shows a plan-picker dialog where the user chooses a billing period and a plan tier, then either
 * starts a free trial or asks for a checkout link. Two remembered values, the period code and the
 * tier name, drive everything derived on each recomposition: the price strings for each tier, the
 * local-currency and USD amounts, the plan identifier and billing cycle sent to checkout, and the
 * feature card text. The trial path passes the stored or generated email and the device
 * fingerprint to AuthScreens.subscribe. The subscribe path fetches a URL off the main thread and
 * opens it. Both paths call onSubscribed only when they succeed.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onDismiss runs from the close mark, the Not now button and the dialog's own dismiss request.
 * onSubscribed runs after a trial is granted or after a checkout URL is opened, and never on
 * failure.
 */
@Composable
fun SubscriptionModal(onDismiss: () -> Unit, onSubscribed: () -> Unit) {
    // Used for toasts, the device fingerprint, the stored subscription ID and opening the payment
    // page.
    val context = LocalContext.current
    // Coroutines launched from the click handlers belong to this composition and are cancelled if
    // the dialog leaves it.
    val scope = rememberCoroutineScope()
    // Every when below treats any code other than "2year" and "1year" as monthly, so "1month"
    // always lands in the else branches.
    var selectedPeriod by remember { mutableStateOf("2year") } // 1month, 1year, 2year
    // Tier names are matched as exact strings throughout. "Nova One" has no branch of its own and
    // is handled by every else branch, so any unknown name prices and checks out as Nova One.
    var selectedTier by remember { mutableStateOf("Nova One") }
    // Set to true when a trial or checkout request starts and back to false when its result
    // arrives.
    var started by remember { mutableStateOf(false) }

    // Gives the headline monthly price and the billing note for the current period. The totals are
    // the monthly figure times the months: 1.99 × 24 = 47.76 and 3.49 × 12 = 41.88.
    val (priceStarter, priceStarterInfo) = when (selectedPeriod) {
        "2year" -> "$1.99" to "Billed $47.76 for 2 years (৳6,209)"
        "1year" -> "$3.49" to "Billed $41.88 for 1 year (৳5,444)"
        else -> "$9.99" to "Billed monthly $9.99 (৳1,299)"
    }
    // Nova One prices follow the same rule, for example 2.69 × 24 = 64.56 for the two-year period.
    val (priceOne, priceOneInfo) = when (selectedPeriod) {
        "2year" -> "$2.69" to "Billed $64.56 for 2 years (৳8,393)"
        "1year" -> "$4.29" to "Billed $51.48 for 1 year (৳6,692)"
        else -> "$12.99" to "Billed monthly $12.99 (৳1,689)"
    }
    // One+ prices follow the same rule, for example 5.49 × 12 = 65.88 for the one-year period.
    val (priceOnePlus, priceOnePlusInfo) = when (selectedPeriod) {
        "2year" -> "$3.89" to "Billed $93.36 for 2 years (৳12,137)"
        "1year" -> "$5.49" to "Billed $65.88 for 1 year (৳8,564)"
        else -> "$15.99" to "Billed monthly $15.99 (৳2,079)"
    }

    // Gives the amounts actually charged, as a pair of local-currency and USD amounts, chosen by
    // tier and then by period. The intro tier ignores the period. These numbers repeat the billing
    // notes above, so a price change must be made in both places. Example: One+ with "1year" gives
    // 8564.0 to 65.88.
    val (bdt, usd) = when (selectedTier) {
        "Starter" -> when (selectedPeriod) {
            "2year" -> 6209.0 to 47.76
            "1year" -> 5444.0 to 41.88
            else -> 1299.0 to 9.99
        }
        "Intro 1-Month" -> 350.0 to 2.99
        "One+" -> when (selectedPeriod) {
            "2year" -> 12137.0 to 93.36
            "1year" -> 8564.0 to 65.88
            else -> 2079.0 to 15.99
        }
        else -> when (selectedPeriod) {
            "2year" -> 8393.0 to 64.56
            "1year" -> 6692.0 to 51.48
            else -> 1689.0 to 12.99
        }
    }

    // Gives the plan identifier sent to checkout. An unrecognised tier falls through to the Nova
    // One identifier.
    val planName = when (selectedTier) {
        "Starter" -> "starter"
        "One+" -> "prilavex_one_plus"
        "Intro 1-Month" -> "intro_month"
        else -> "prilavex_one"
    }

    // The intro tier is checked first, so it is always billed monthly even while a yearly tab is
    // selected. Example: Intro with "2year" gives "monthly".
    val billingCycle = when {
        selectedTier == "Intro 1-Month" -> "monthly"
        selectedPeriod == "2year" -> "two_years"
        selectedPeriod == "1year" -> "yearly"
        else -> "monthly"
    }

    // Every action sits inside confirmButton as one column, so dismissButton is left empty.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text("Choose your plan", color = Color(0xFFEEEEEE))
                // A plain clickable text mark gives a second way to close besides Not now.
                Text("✕", color = Color(0xFFAAAAAA), modifier = Modifier.clickable { onDismiss() })
            }
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 620.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Period Selector
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, Color(0xFF808080), RoundedCornerShape(32.dp))
                        .padding(2.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The first item of each pair is the code stored in selectedPeriod. The second
                    // is the label shown on the tab.
                    val periods = listOf("2year" to "2-Year", "1year" to "1-Year", "1month" to "1-Month")
                    periods.forEach { (periodCode, periodLabel) ->
                        val isSelected = selectedPeriod == periodCode
                        // Unselected tabs are inset by 1dp, so the selected tab looks slightly
                        // larger inside the bordered row.
                        val tabPadding = if (isSelected) 0.dp else 1.dp
                        // weight(1f) gives each of the three tabs a third of the row. clip comes
                        // before background and clickable, so both the fill and the ripple follow
                        // the rounded shape.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(tabPadding)
                                .clip(RoundedCornerShape(30.dp))
                                .background(if (isSelected) Color(0xFF2A2A2A) else Color.Transparent)
                                .clickable { selectedPeriod = periodCode }
                                .padding(horizontal = 5.dp, vertical = 5.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The two-year tab shows its own longer label instead of periodLabel.
                            Text(
                                if (periodCode == "2year") "2-Year (The Best)" else periodLabel,
                                color = if (isSelected) Color.White else Color(0xFFAAAAAA),
                                fontWeight = FontWeight.Bold,
                                fontSize = 10.sp
                            )
                        }
                    }
                }
                // Only a hint. Nothing here is clickable.
                Text("Has a subscription? Enter Subscription ID or Email in Settings to fetch active plan", color = Color(0xFF00E676), fontSize = 10.sp)

                // Trial Banner
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFF00E676).copy(alpha = 0.18f), RoundedCornerShape(8.dp))
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("✨", fontSize = 14.sp)
                    Spacer(Modifier.width(6.dp))
                    // This banner is static and shows whatever tier or period is selected.
                    Text("FREE 3-DAY TRIAL IS ACTIVE", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 11.sp)
                }

                // Plan Selector
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each tier card gets the price pair for the current period. It counts as
                    // selected when selectedTier equals the exact string that its onClick writes.
                    PlanRadio("Nova One", priceOne, priceOneInfo, selectedTier == "Nova One", Color(0xFF007AFF), onClick = { selectedTier = "Nova One" }, modifier = Modifier.weight(1f))
                    PlanRadio("One+", priceOnePlus, priceOnePlusInfo, selectedTier == "One+", Color(0xFF007AFF), onClick = { selectedTier = "One+" }, modifier = Modifier.weight(1f))
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Starter sits alone in its row, so weight(1f) stretches it across the full
                    // width.
                    PlanRadio("Starter", priceStarter, priceStarterInfo, selectedTier == "Starter", Color(0xFF007AFF), onClick = { selectedTier = "Starter" }, modifier = Modifier.weight(1f))
                }
                // Special Intro Plan
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFF9B59B6).copy(alpha = 0.14f), RoundedCornerShape(8.dp))
                        .border(1.dp, Color(0xFF9B59B6).copy(alpha = 0.63f), RoundedCornerShape(8.dp))
                        .padding(10.dp)
                ) {
                    // The intro card has a fixed price that does not depend on the period. Its
                    // selection key "Intro 1-Month" differs from its displayed title and must
                    // match the when branches above.
                    PlanRadio("🔥 Special Intro Plan", "$2.99", "1-Month Plan • Strict Limits\nGet using USDT, or bKash +880-1000-000000 → send $2.99 then message your ID to get this", selectedTier == "Intro 1-Month", Color(0xFF9B59B6), onClick = { selectedTier = "Intro 1-Month" }, modifier = Modifier.fillMaxWidth())
                }

                // Plan Card
                val hasAutoRenewal = selectedTier != "Intro 1-Month" && selectedPeriod != "1month"
                // Gives the card heading for each tier. The else branch covers Nova One.
                val titleText = when (selectedTier) {
                    "Starter" -> "100 Words, 30 Mins, 10 Images"
                    "Intro 1-Month" -> "Nova One • 1 Month Plan"
                    "One+" -> "Unlimited Words, 1 Hr, 10 Images"
                    else -> "Unlimited Words, 30 Mins, 10 Images"
                }
                // Each entry becomes one check-marked line in the summary card. Only the intro
                // tier lists notification reports with a 3000-word limit.
                val featureLines = when (selectedTier) {
                    "Starter" -> listOf(
                        "Dynamic Shield Cover: 30 mins daily",
                        "100 words daily limit",
                        "10 anime images daily limit",
                        "No daily notification reports",
                        "24/7 guaranteed updates"
                    )
                    "Intro 1-Month" -> listOf(
                        "Dynamic Shield Cover: 30 mins daily",
                        "3000 words daily limit",
                        "3 anime images daily limit",
                        "Daily notification reports",
                        "24/7 guaranteed updates"
                    )
                    "One+" -> listOf(
                        "Dynamic Shield Cover: 1 Hr daily",
                        "Unlimited words daily limit",
                        "10 anime images daily limit",
                        "Daily notification reports",
                        "24/7 guaranteed updates"
                    )
                    else -> listOf(
                        "Dynamic Shield Cover: 30 mins daily",
                        "Unlimited words daily limit",
                        "10 anime images daily limit",
                        "Daily notification reports",
                        "24/7 guaranteed updates"
                    )
                }

                // A summary card for the selected tier, rebuilt whenever the tier or period
                // changes.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFF0A0A0A), RoundedCornerShape(8.dp))
                        .border(1.dp, Color(0xFF808080), RoundedCornerShape(8.dp))
                        .padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Row {
                            Text("👑", fontSize = 14.sp)
                            Spacer(Modifier.width(6.dp))
                            Text(
                                titleText,
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 13.sp
                            )
                        }
                        // Reads "No auto-renewal" for the intro tier or any monthly period.
                        // Example: Nova One with "1month" shows "No auto-renewal".
                        Text(if (hasAutoRenewal) "Auto-renews" else "No auto-renewal", color = Color(0xFFAAAAAA), fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }

                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Text("Instant Payment: bKash / Rocket / Recharge", color = Color(0xFFEEEEEE), fontSize = 11.sp)
                        Text("(+0)", color = Color(0xFFBBBBBB), fontSize = 11.sp)
                    }

                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // Renders featureLines in list order, one Text per entry.
                        featureLines.forEach { line ->
                            Text("✔ $line", color = Color(0xFFEEEEEE), fontSize = 10.sp, fontWeight = FontWeight.Bold)
                        }
                    }

                    Spacer(Modifier.height(4.dp))

                    Text(priceStarterInfo, color = Color(0xFFEEEEEE), fontSize = 10.sp)
                    // Only One+ gets the one-hour wording. Every other tier, the intro plan
                    // included, shows the 30-minute text.
                    Text(if (selectedTier == "One+") "Cover length: 1 Hour daily, 10 anime images daily" else "Cover length: 30 Mins daily, 10 anime images daily", color = Color(0xFFEEEEEE), fontSize = 10.sp)
                }
            }

        },
        confirmButton = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The trial card is always drawn unselected and acts purely as a button.
                PlanRadio("3-Day\nFree Trial", "Free", "Default • up to 30 min daily", false, Color(0xFF00AA55), onClick = {
                    started = true
                    scope.launch {
                        // Falls back to an address built from the current time in milliseconds
                        // when no email is stored, so each fallback address is different.
                        val email = ShieldPreferences.getUserEmail().ifEmpty { "trial_${System.currentTimeMillis()}@mail.example" }
                        // Returns a success flag and a message. Unlike the checkout call, it is
                        // not wrapped in withContext, so it runs on the composition scope's
                        // dispatcher.
                        val (success, msg) = AuthScreens.subscribe(email, "TRIAL_PASSWORD_PLACEHOLDER", deviceId = ShieldPreferences.getHardwareFingerprint(context))
                        // Cleared before the branch, so both outcomes reset the flag.
                        started = false
                        if (success) {
                            Toast.makeText(context, "3-Day Free Trial Activated!", Toast.LENGTH_SHORT).show()
                            // Reached only when subscribe reports success.
                            onSubscribed()
                        } else {
                            // Shows the message returned by subscribe unchanged.
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }, modifier = Modifier.fillMaxWidth())

                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text("Subscription ID:", color = Color(0xFFBBBBBB), fontSize = 10.sp)
                    Row {
                        // Read again on every recomposition. An empty stored ID shows "Not
                        // selected".
                        Text(ShieldPreferences.getPaddleSubId(context).ifEmpty { "Not selected" }, color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.width(6.dp))
                        Text("📋", fontSize = 12.sp, modifier = Modifier.clickable {})
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("💰", fontSize = 14.sp)
                    Spacer(Modifier.width(6.dp))
                    Column {
                        // toInt truncates the amount, so 6209.0 displays as 6209.
                        Text("৳${bdt.toInt()}", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                        // The first $ is a literal before the ${} template, giving "Or $47.76".
                        // String.format uses the default locale, so the decimal mark follows the
                        // device settings.
                        Text("Or $${String.format("%.2f", usd)} (Paddle)", color = Color(0xFFAAAAAA), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                    }
                }

                // Subscribe button: opens the checkout for the selected plan
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer {
                            // Draws the box and its children into a separate layer before
                            // compositing it onto the dialog.
                            compositingStrategy = CompositingStrategy.Offscreen
                        }
                        .background(Shimmer(Color(0xFF9B59B6)), RoundedCornerShape(8.dp))
                        .border(1.dp, Color(0xFFEEEEEE), RoundedCornerShape(8.dp))
                ) {
                    // A transparent container lets the box's background show through behind the
                    // label.
                    Button(
                        onClick = {
                            started = true
                            scope.launch {
                                // The request runs on the IO dispatcher. The coroutine then
                                // resumes on the scope's dispatcher for the state writes and
                                // toasts.
                                val (url, msg) = withContext(Dispatchers.IO) {
                                    // Sends the values computed in the composition that built this
                                    // handler. Example: One+ with "1year" sends
                                    // "prilavex_one_plus", "yearly", 8564.0 and 65.88.
                                    CheckoutInitiator.start(planName, billingCycle, bdt, usd)
                                }
                                // Cleared before the branch, whether or not a URL came back.
                                started = false
                                // An empty URL signals failure, and msg then holds the text to
                                // show.
                                if (url.isEmpty()) {
                                    // Error
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                                } else {
                                    // Success - open checkout
                                    Toast.makeText(context, "Opening secure checkout...", Toast.LENGTH_SHORT).show()
                                    // onSubscribed runs right after the page opens, without
                                    // waiting for any payment result.
                                    PaymentGateway.openPaymentPage(context, url)
                                    onSubscribed()
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Text("Subscribe", color = Color(0xFF9B59B6), fontWeight = FontWeight.Bold, fontSize = 14.sp)
                    }
                }

                // Calls the same onDismiss as the close mark and the dismiss request.
                TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
                    Text("Not now", color = Color(0xFFAAAAAA), fontSize = 12.sp)
                }
            }
        },
        dismissButton = {},
        containerColor = Color(0xFF13151B),
        titleContentColor = Color.White,
        textContentColor = Color(0xFFCBD5E1)
    )
}
