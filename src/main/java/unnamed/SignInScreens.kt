/*
 * Provides the sign-in screens: welcome, log-in, the forgot-password dialog and multi-step
 * sign-up. They share private helpers for the column, fields, button and error line. Each screen
 * keeps its form in remembered MutableState and hands those states to coroutine or action classes,
 * which run the service calls and write loading, error and step values back. The screens only
 * redraw from those states. Navigation leaves through the callbacks each screen is given.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch

/**
 * Shared palette. Accent also colours focused field borders and the default button.
 */
private val Background = Color(0xFF0D0E12)
private val Accent = Color(0xFFE11D48)
private val Grey = Color(0xFF9098A8)

@Composable
private fun AuthColumn(content: @Composable ColumnScope.() -> Unit) {
    // Scrolls vertically so long forms stay reachable on small screens; every child gets 12 dp of
    // spacing.
    Column(
        modifier = Modifier.fillMaxSize().background(Background).systemBarsPadding().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

@Composable
private fun AuthField(state: MutableState<String>, placeholder: String, password: Boolean = false) {
    // Writes every keystroke straight into the caller's state without trimming, so callers trim
    // when they read.
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(placeholder) },
        singleLine = true,
        visualTransformation = if (password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedBorderColor = Accent,
            unfocusedBorderColor = Color(0xFF282D3B)
        )
    )
}

@Composable
private fun AuthButton(text: String, loading: Boolean, color: Color = Accent, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = !loading,
        colors = ButtonDefaults.buttonColors(containerColor = color),
        modifier = Modifier.fillMaxWidth().height(52.dp)
    ) {
        Text(if (loading) "..." else text, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun ErrorText(message: String) {
    // An empty message renders nothing, so clearing the state hides the error.
    if (message.isNotEmpty()) Text(message, color = Color(0xFFFF6B6B), fontSize = 13.sp)
}

/** Welcome: the way to the free trial and to log-in. */
@Composable
fun WelcomeScreen(onStartTrial: () -> Unit, onLogIn: () -> Unit) {
    AuthColumn {
        Spacer(Modifier.height(120.dp))
        Text("Acme Tunnel", color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.Black)
        Spacer(Modifier.height(48.dp))
        // loading is fixed at false because this button only navigates.
        AuthButton("Start Free Trial", false, onClick = onStartTrial)
        TextButton(onClick = onLogIn, modifier = Modifier.fillMaxWidth()) {
            Text("Log In", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** Log-in: email and password, the forgot-password dialog, and a way back. */
@Composable
fun LoginScreen(email: MutableState<String>, onLoginSuccess: (String) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Password, loading and error reset when the screen leaves composition; the caller owns the
    // email, which survives.
    val password = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    val forgotOpen = remember { mutableStateOf(false) }
    AuthColumn {
        Text("Sign In", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        AuthField(email, "Enter your email address")
        AuthField(password, "••••••••", password = true)
        ErrorText(errorMessage.value)
        AuthButton("Log In", isLoading.value) {
            // Loading and error are set before the launch, so the button disables at once.
            isLoading.value = true
            errorMessage.value = ""
            // The email is trimmed here, while the password is passed as its state, untrimmed.
            scope.launch { LoginCoroutine(context, email.value.trim(), onLoginSuccess, password, isLoading, errorMessage) }
        }
        Text("Forgot Password?", color = Grey, fontSize = 13.sp, modifier = Modifier.clickable { forgotOpen.value = true })
        TextButton(onClick = onBack) { Text("Back", color = Grey) }
    }
    // Composed only while open, so the dialog's remembered fields reset each time it is reopened.
    if (forgotOpen.value) {
        // After a reset, the dialog's email is copied into the log-in field.
        PrilavexForgotPasswordDialog(onDismiss = { forgotOpen.value = false }, onSuccess = { email.value = it })
    }
}

/** Forgot password: the dialog around ForgotPasswordDialogContent; onSuccess gets the email after a reset. */
@Composable
fun PrilavexForgotPasswordDialog(onDismiss: () -> Unit, onSuccess: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val errorMessage = remember { mutableStateOf("") }
    val infoMessage = remember { mutableStateOf("") }
    // Step 1 shows "Send Code", and any other value shows "Reset Password".
    val step = remember { mutableIntStateOf(1) }
    val email = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val newPasswordVisible = remember { mutableStateOf(false) }
    val confirmPassword = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Forgot Password", color = Color.White) },
        text = { ForgotPasswordDialogContent(errorMessage, infoMessage, step, email, code, newPassword, newPasswordVisible, confirmPassword, scope) },
        confirmButton = {
            Button(
                onClick = ResetStepAction(scope, onDismiss, onSuccess, context, step, email, errorMessage, loading, infoMessage, code, newPassword, confirmPassword),
                enabled = !loading.value,
                colors = ButtonDefaults.buttonColors(containerColor = Accent)
            ) { Text(if (step.intValue == 1) "Send Code" else "Reset Password", color = Color.White) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel", color = Grey) } },
        containerColor = Color(0xFF13151B),
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}

/**
 * Sign-up: (1) email, (2) the emailed code, (3) password and referral code for the free trial;
 * (4) a paid plan, offered when the trial limit is reached.
 */
@Composable
fun SignUpScreen(onSignedIn: (String) -> Unit, onLogIn: (String) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Computed once per screen and reused for every request made from it.
    val fingerprint = remember { ShieldPreferences.getHardwareFingerprint(context) }
    val step = remember { mutableIntStateOf(1) }
    val email = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val referral = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    val trialLimit = remember { mutableStateOf(false) }
    val alreadyRegistered = remember { mutableStateOf(false) }
    // Defaults to the first plan, so step 4 opens with that card selected.
    val plan = remember { mutableStateOf(AuthScreens.signUpPlans.first()) }
    val paid = remember { mutableStateOf(false) }
    // Sign-in is reported from this effect once paid turns true; a change back to false does
    // nothing.
    LaunchedEffect(paid.value) { if (paid.value) onSignedIn(email.value.trim()) }

    AuthColumn {
        Text("Start Free Trial", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // Steps 1 to 3 are the trial path. Any other value, set to 4 by the paid-plan button,
        // shows the plan picker.
        when (step.intValue) {
            1 -> {
                AuthField(email, "Enter your email address")
                ErrorText(errorMessage.value)
                // The action also receives trialLimit, alreadyRegistered and step, the states that
                // reveal the buttons below and move the form on.
                AuthButton("Continue", isLoading.value, onClick = EmailSubmitAction(scope, email, errorMessage, isLoading, trialLimit, alreadyRegistered, fingerprint, step))
            }
            2 -> {
                Text(email.value.trim(), color = Grey, fontSize = 14.sp)
                // The dashes are only a placeholder hint.
                AuthField(code, "------")
                ErrorText(errorMessage.value)
                AuthButton("Verify Code & Proceed", isLoading.value) {
                    isLoading.value = true
                    errorMessage.value = ""
                    scope.launch { VerifyCodeCoroutine(email, code, isLoading, step, errorMessage) }
                }
                TextButton(onClick = { scope.launch { ResendCodeCoroutine(fingerprint, context, email) } }) { Text("Resend Code", color = Grey) }
            }
            3 -> {
                // The six-character minimum appears only in the placeholder; this composable does
                // not check it.
                AuthField(password, "Password (min 6 characters)", password = true)
                AuthField(referral, "Referral Code (Optional)")
                ErrorText(errorMessage.value)
                AuthButton("🚀 Activate 3-Day Free Trial", isLoading.value) {
                    isLoading.value = true
                    errorMessage.value = ""
                    // trialLimit is passed in, and when it turns true the paid-plan button below
                    // appears.
                    scope.launch { FreeTrialSignUpCoroutine(fingerprint, context, onSignedIn, email, password, code, referral, isLoading, trialLimit, errorMessage) }
                }
            }
            else -> {
                AuthScreens.signUpPlans.forEach { option ->
                    val selected = plan.value == option
                    Row(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(0xFF1A1C23))
                            .border(1.dp, if (selected) Accent else Color(0xFF282D3B), RoundedCornerShape(12.dp))
                            .clickable { plan.value = option }.padding(14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(option.tier, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                        Text("${option.perMonth}/mo", color = Grey, fontSize = 14.sp)
                    }
                }
                AuthField(password, "Password (min 6 characters)", password = true)
                ErrorText(errorMessage.value)
                // The label shows the whole-cycle BDT total truncated to an integer: 8393.0 shows
                // 8393.
                AuthButton("Continue • ৳${plan.value.bdt.toInt()}", isLoading.value) {
                    isLoading.value = true
                    errorMessage.value = ""
                    // Passes the plan key rather than the SignUpPlan; paid is the state that
                    // triggers the sign-in effect above.
                    scope.launch { PlanPaymentCoroutine(email.value.trim(), plan.value.plan, context, password, code, isLoading, paid, errorMessage) }
                }
            }
        }
        // Hidden on step 4 itself. Switching clears the error but keeps email, code and password,
        // which the paid path reuses.
        if (trialLimit.value && step.intValue != 4) {
            AuthButton("Switch to Paid Plans (From $1.99/mo)", false, Color(0xFF9B59B6)) {
                errorMessage.value = ""
                step.intValue = 4
            }
        }
        if (alreadyRegistered.value) {
            // Passes the trimmed email so the log-in screen opens with it filled in.
            TextButton(onClick = { onLogIn(email.value.trim()) }) { Text("Log In With This Email", color = Color.White) }
        }
        TextButton(onClick = onBack) { Text("Back", color = Grey) }
    }
}
