/*
 * Shows the user's account details and lets them change plan, refresh, delete the account, log out
 * or log in. Every value shown is read from ShieldPreferences while composing, so any
 * recomposition picks up stored changes. Local boolean states choose which of three dialogs is
 * shown and whether the logged-in buttons or the single Log In button appear. Leaving the screen
 * is handled by the caller through onBack, onChangePlan and onLogOut. The refresh runs in a
 * coroutine tied to this composition, and isLoading disables the button until it ends.
 */
package unnamed

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * Renders the screen and its dialogs; onLogOut is called only after a confirmed delete or log out,
 * once local state has been reset.
 */
@Composable
fun AccountInfoScreen(
    onBack: () -> Unit,
    onChangePlan: () -> Unit,
    onLogOut: () -> Unit
) {
    val context = LocalContext.current

    val email = remember { mutableStateOf(ShieldPreferences.getUserEmail()) }
    // Falls back to a fixed default string both when prefs is null and when the key is absent.
    val renewalDate = remember { mutableStateOf(ShieldPreferences.prefs?.getString("key_user_renewal", "10/3/26") ?: "10/3/26") }
    // Drives the whole lower section: it chooses between the action buttons and the Log In button,
    // and it hides the expiry line.
    val isLoggedIn = remember { mutableStateOf(ShieldPreferences.isLoggedIn()) }

    // Each dialog flag is flipped to true by a click below and back to false by that dialog's
    // confirm, cancel or outside dismissal.
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showLogOutDialog = remember { mutableStateOf(false) }
    val showLoginSheet = remember { mutableStateOf(false) }

    // Routes the system back gesture to the same callback as the on-screen arrow.
    BackHandler { onBack() }

    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF0D0E12)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 18.dp, end = 16.dp, bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping to a circle before clickable keeps the touch ripple round, and the inner
            // padding enlarges the tap area around the 24dp icon.
            Box(modifier = Modifier.clip(CircleShape).clickable { onBack() }.padding(8.dp)) {
                Icon(Icons.Default.ArrowBack, "Back", Modifier.size(24.dp), Color.White)
            }
            Spacer(Modifier.width(12.dp))
            Text("Account Info", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(18.dp))

        // Coroutines launched from this scope are cancelled when the screen leaves composition, so
        // a refresh in progress ends with it.
        val scope = rememberCoroutineScope()
        val isLoading = remember { mutableStateOf(false) }

        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text("Account Email", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
                // Reads the email from preferences on each recomposition instead of from the email
                // state; only isLoggedIn decides whether it is shown.
                Text(if (isLoggedIn.value) ShieldPreferences.getUserEmail() else "Not signed in", color = Color(0xFF9098A8), fontSize = 14.sp)
            }
            Spacer(Modifier.height(20.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Active Plan", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.width(8.dp))
                    // isVpnActive is asked separately for the background, the text and the text
                    // colour, so all three switch together between the ACTIVE and EXPIRED styles.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(
                                if (ShieldPreferences.isVpnActive()) Color(0xFFE11D48).copy(alpha = 0.2f)
                                else Color(0xFFFF5252).copy(alpha = 0.2f)
                            )
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                    ) {
                        Text(
                            text = if (ShieldPreferences.isVpnActive()) "ACTIVE" else "EXPIRED",
                            color = if (ShieldPreferences.isVpnActive()) Color(0xFFE11D48) else Color(0xFFFF5252),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Black
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))
                // Replaces underscores with spaces and uppercases the stored plan name, so "a_b"
                // is shown as "A B".
                Text(ShieldPreferences.getUserPlan().replace("_", " ").uppercase(), color = Color(0xFFE11D48), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.height(20.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                Text("Connected Devices", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
                // Defaults to 10 when prefs is null or the key has never been written.
                val maxDevices = ShieldPreferences.prefs?.getInt("key_max_devices", 10) ?: 10
                // Any limit above 50 is shown as "Unlimited": 60 gives "Unlimited", 50 gives "50".
                val maxDevicesDisplay = if (maxDevices > 50) "Unlimited" else maxDevices.toString()
                val onlineDevices = ShieldPreferences.prefs?.getInt("key_online_devices", 1) ?: 1
                // With both keys missing, the text reads "1 / 10 Devices".
                Text("$onlineDevices / $maxDevicesDisplay Devices", color = Color(0xFFCBD5E1), fontSize = 14.sp)
            }
            Spacer(Modifier.height(20.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                Text("Subscription Expiry", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
                val expiryStr = ShieldPreferences.prefs?.getString("key_expires_at_str", "") ?: ""
                // An empty stored expiry string counts as missing, so the renewal key is used
                // next, and after it the fixed default.
                val renewalDateStr = if (expiryStr.isNotEmpty()) expiryStr else (ShieldPreferences.prefs?.getString("key_user_renewal", "10/3/26") ?: "10/3/26")
                val daysLeft = ShieldPreferences.getDaysRemaining()
                // When logged out, a dash replaces both the date and the day count, even if stored
                // values remain.
                Text(if (isLoggedIn.value) "$renewalDateStr ($daysLeft days remaining)" else "—", color = Color(0xFF9098A8), fontSize = 14.sp)
            }
            Spacer(Modifier.height(24.dp))

            // Delete and Log Out appear only in the logged-in branch, so their dialogs can only be
            // opened while isLoggedIn is true.
            if (isLoggedIn.value) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                    Button(onClick = onChangePlan, modifier = Modifier.weight(1f).height(46.dp), shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE11D48))) {
                        Text("Change Plan")
                    }
                    Button(
                        onClick = {
                            scope.launch {
                                // The button is disabled while isLoading is true, so a second tap
                                // cannot start an overlapping refresh; the flag clears only after
                                // refreshAccount returns.
                                isLoading.value = true
                                ShieldPreferences.refreshAccount(context)
                                isLoading.value = false
                            }
                        },
                        modifier = Modifier.weight(1f).height(46.dp).border(1.dp, Color(0xFF2E3547), RoundedCornerShape(12.dp)),
                        enabled = !isLoading.value,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1E232D))
                    ) {
                        // The label follows the same flag as enabled, so the text and the disabled
                        // look change together.
                        Text(if (isLoading.value) "Refreshing..." else "Refresh")
                    }
                }
                Spacer(Modifier.height(24.dp))
                // The clickable sits before the padding, so the vertical padding is part of the
                // tap area.
                Text("Delete Account", color = Color(0xFFFF6B6B), fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.clickable { showDeleteDialog.value = true }.padding(vertical = 4.dp))
                Spacer(Modifier.height(18.dp))
                Text("Log Out", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.clickable { showLogOutDialog.value = true }.padding(vertical = 4.dp))
            } else {
                Button(onClick = { showLoginSheet.value = true }, modifier = Modifier.fillMaxWidth().height(48.dp), shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE11D48))) {
                    Text("Log In")
                }
            }
        }
    }

   // Confirming deletes the account through preferences, then clears the local login and email
   // state and closes the dialog before handing control to onLogOut.
   if (showDeleteDialog.value) AlertDialog(
       onDismissRequest = { showDeleteDialog.value = false },
       confirmButton = {
           TextButton(onClick = {
               ShieldPreferences.deleteAccount(context)
               isLoggedIn.value = false
               email.value = ""
               showDeleteDialog.value = false
               onLogOut()
           }) { Text("Delete") }
       },
       dismissButton = { TextButton(onClick = { showDeleteDialog.value = false }) { Text("Cancel") } },
       title = { Text("Delete Account") },
       text = { Text("Are you sure you want to delete your account?") },
       containerColor = Color(0xFF1E232D),
       titleContentColor = Color.White,
       textContentColor = Color(0xFFCBD5E1)
   )
    // Confirm logs out through preferences, marks the screen logged out and closes the dialog
    // before calling onLogOut; email is left as it was.
    if (showLogOutDialog.value) AlertDialog(
        onDismissRequest = { showLogOutDialog.value = false },
        confirmButton = {
            TextButton(onClick = {
                ShieldPreferences.logOut(context)
                isLoggedIn.value = false
                showLogOutDialog.value = false
                onLogOut()
            }) { Text("Log Out") }
        },
        dismissButton = { TextButton(onClick = { showLogOutDialog.value = false }) { Text("Cancel") } },
        title = { Text("Log Out") },
        text = { Text("Are you sure you want to log out?") },
        containerColor = Color(0xFF1E232D),
        titleContentColor = Color.White,
        textContentColor = Color(0xFFCBD5E1)
    )
    if (showLoginSheet.value) {
        // Remembered inside the conditional, so the typed text is dropped when the dialog closes
        // and the field starts empty the next time it opens.
        val passVal = remember { mutableStateOf("") }
        // Confirm passes the field text to logIn and then reads email, login flag and renewal back
        // from preferences. The layout switches to the logged-in branch only if isLoggedIn reports
        // true afterwards. The dialog closes either way.
        AlertDialog(
            onDismissRequest = { showLoginSheet.value = false },
            confirmButton = {
                TextButton(onClick = {
                    ShieldPreferences.logIn(context, passVal.value)
                    email.value = ShieldPreferences.getUserEmail()
                    isLoggedIn.value = ShieldPreferences.isLoggedIn()
                    renewalDate.value = ShieldPreferences.prefs?.getString("key_user_renewal", "10/3/26") ?: "10/3/26"
                    showLoginSheet.value = false
                }) { Text("OK") }
            },
            dismissButton = { TextButton(onClick = { showLoginSheet.value = false }) { Text("Cancel") } },
            title = { Text("Log In") },
            text = {
                OutlinedTextField(
                    value = passVal.value,
                    onValueChange = { passVal.value = it },
                    singleLine = true
                )
            },
            containerColor = Color(0xFF1E232D),
            titleContentColor = Color.White,
            textContentColor = Color(0xFFCBD5E1)
        )
    }
}
