/*
 * Renders the body of a two-step password-reset dialog entirely from state holders that the caller
 * owns. Step 1 asks for the email address. Any other step value shows the code field, the
 * new-password field, the confirm field and a resend link. Every text field writes its own holder
 * and clears errorMessage, so an error banner disappears as soon as the user edits anything. This
 * composable only reads step and never changes it, so moving between steps and submitting the form
 * happen outside it, using the values held in these holders.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no remembered state of its own. Input survives recomposition only because each value lives
 * in a caller-supplied MutableState, and writing to one of those holders recomposes this content.
 */
@Composable
fun ForgotPasswordDialogContent(
    errorMessage: MutableState<String>,
    infoMessage: MutableState<String>,
    step: MutableIntState,
    email: MutableState<String>,
    verificationCode: MutableState<String>,
    newPassword: MutableState<String>,
    newPasswordVisible: MutableState<Boolean>,
    confirmPassword: MutableState<String>,
    scope: CoroutineScope,
) {
    // Stacks the optional message banners above the step-specific form, all left-aligned at full
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Error message banner
        if (errorMessage.value.isNotEmpty()) {
            // An empty errorMessage means there is no error. Any non-empty text shows this red
            // banner, which the field edits below clear by writing back an empty string.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(androidx.compose.foundation.shape.RoundedCornerShape(10.dp))
                    .background(
                        color = androidx.compose.ui.graphics.Color(0xFF3B1219)
                    )
                    .padding(10.dp),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                Text(
                    text = errorMessage.value,
                    color = androidx.compose.ui.graphics.Color(0xFFFF6B6B),
                    fontSize = 12.sp
                )
            }
            // The gap sits inside the if, so no blank space is left when there is no error.
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Info message banner
        if (infoMessage.value.isNotEmpty()) {
            // Follows the same pattern as the error banner. Both banners can appear together, with
            // the error banner above the info banner.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(androidx.compose.foundation.shape.RoundedCornerShape(10.dp))
                    .background(
                        color = androidx.compose.ui.graphics.Color(0xFF0F3B2E)
                    )
                    .padding(10.dp),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                Text(
                    text = infoMessage.value,
                    color = androidx.compose.ui.graphics.Color(0xFF58D668),
                    fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Only the exact value 1 selects the email form. Any other value, such as 0 or 2, falls
        // through to the code-and-password form.
        if (step.value == 1) {
            Text(
                text = "Enter your registered email address. We will send you a 6-digit verification code to reset your password.",
                color = androidx.compose.ui.graphics.Color(0xFF9098A8),
                fontSize = 13.sp,
                lineHeight = 18.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Editing the email clears errorMessage but leaves infoMessage as it is, so an earlier
            // info banner stays visible while the user types.
            OutlinedTextField(
                value = email.value,
                onValueChange = {
                    email.value = it
                    errorMessage.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Email address") },
                singleLine = true,
                shape = androidx.compose.foundation.shape.RoundedCornerShape(14.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = androidx.compose.ui.graphics.Color(0xFF0D0E11),
                    unfocusedContainerColor = androidx.compose.ui.graphics.Color(0xFF0D0E11),
                    focusedBorderColor = androidx.compose.ui.graphics.Color(0xFFE0D2C3),
                    unfocusedBorderColor = androidx.compose.ui.graphics.Color(0xFF282D3B)
                )
            )
        } else {
            // The current email is interpolated into the prompt. If the holder is empty, the
            // sentence reads "sent to  and" with nothing in between.
            Text(
                text = "Enter the 6-digit code sent to ${email.value} and set your new password.",
                color = androidx.compose.ui.graphics.Color(0xFF9098A8),
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(14.dp))

            // The label is a separate Text above the field rather than the field's own label slot,
            // so it stays visible while the field is focused.
            Text(text = "6-Digit Verification Code", color = androidx.compose.ui.graphics.Color(0xFFE0D2C3), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.height(4.dp))
            // Whatever is typed is stored unchanged in verificationCode. The six-digit wording
            // appears only in the texts around the field.
            OutlinedTextField(
                value = verificationCode.value,
                onValueChange = {
                    verificationCode.value = it
                    errorMessage.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("6-digit code") },
                singleLine = true,
                shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = androidx.compose.ui.graphics.Color(0xFF0D0E11),
                    unfocusedContainerColor = androidx.compose.ui.graphics.Color(0xFF0D0E11),
                    focusedBorderColor = androidx.compose.ui.graphics.Color(0xFF58D668),
                    unfocusedBorderColor = androidx.compose.ui.graphics.Color(0xFF282D3B)
                )
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(text = "New Password", color = androidx.compose.ui.graphics.Color(0xFFE0D2C3), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.height(4.dp))
            // Masking changes only how the text is displayed. newPassword always holds the typed
            // characters, whichever way the visibility flag is set.
            OutlinedTextField(
                value = newPassword.value,
                onValueChange = {
                    newPassword.value = it
                    errorMessage.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("New password") },
                singleLine = true,
                shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
                visualTransformation = if (newPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    // Toggles visibility of both password fields
                    Text(
                        text = if (newPasswordVisible.value) "Hide" else "Show",
                        color = androidx.compose.ui.graphics.Color(0xFF9098A8),
                        fontSize = 12.sp,
                        modifier = Modifier
                            .clickable { newPasswordVisible.value = !newPasswordVisible.value }
                            .padding(horizontal = 8.dp)
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = androidx.compose.ui.graphics.Color(0xFF0D0E11),
                    unfocusedContainerColor = androidx.compose.ui.graphics.Color(0xFF0D0E11),
                    focusedBorderColor = androidx.compose.ui.graphics.Color(0xFF58D668),
                    unfocusedBorderColor = androidx.compose.ui.graphics.Color(0xFF282D3B)
                )
            )

            // Uses the same 12.dp gap that separates the code field from the password block.
            Spacer(modifier = Modifier.height(12.dp))

            Text(text = "Confirm New Password", color = androidx.compose.ui.graphics.Color(0xFFE0D2C3), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.height(4.dp))
            // This field has no trailing toggle of its own. Its masking follows the
            // newPasswordVisible flag that is flipped from the field above, so the two fields are
            // always shown or hidden together.
            OutlinedTextField(
                value = confirmPassword.value,
                onValueChange = {
                    confirmPassword.value = it
                    errorMessage.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Confirm new password") },
                singleLine = true,
                shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
                visualTransformation = if (newPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = androidx.compose.ui.graphics.Color(0xFF0D0E11),
                    unfocusedContainerColor = androidx.compose.ui.graphics.Color(0xFF0D0E11),
                    focusedBorderColor = androidx.compose.ui.graphics.Color(0xFF58D668),
                    unfocusedBorderColor = androidx.compose.ui.graphics.Color(0xFF282D3B)
                )
            )

            // The smaller gap keeps the resend link close to the last field.
            Spacer(modifier = Modifier.height(10.dp))

            // The End arrangement pushes the single resend link to the right edge of the form.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The vertical padding is applied after clickable, so it enlarges the visible
                // text's spacing without widening the touch area beyond the clickable region.
                Text(
                    text = "Resend Code",
                    color = androidx.compose.ui.graphics.Color(0xFFE0D2C3),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .clickable {
                            // A fresh action is built on every click and called immediately
                            // through the trailing parentheses. It receives the scope and both
                            // message holders, so any message it writes appears in the banners at
                            // the top of this column on the next recomposition.
                            ResendResetCodeAction(scope, email, infoMessage, errorMessage)()
                        }
                        .padding(vertical = 4.dp)
                )
            }
        }
    }

}
