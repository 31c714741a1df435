/*
 * Shows the pending update from UpdateManager and lets the user start its download or put it off.
 * Both flows are read as state, so the dialog recomposes when either one emits, and it draws
 * nothing while no update is held. onDismissRequest does nothing, so tapping outside never closes
 * it; only the buttons act.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/** The update offer on the main screen, shown while UpdateManager holds an update. */
@Composable
fun UpdateDialog() {
    val context = LocalContext.current
    val update = UpdateManager.updateInfoFlow.collectAsState().value
    val progress = UpdateManager.progressFlow.collectAsState().value
    if (update == null) return
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            Button(
                onClick = {
                    // Start the download only once
                    if (UpdateManager.progressState.value == null) {
                        // Setting progressState to 0 before launching means a second tap sees a
                        // non-null value and starts nothing. The job runs in UpdateManager.scope,
                        // not in a scope tied to this composable.
                        UpdateManager.progressState.value = 0
                        UpdateManager.scope.launch { ApkDownloadJob(update, context) }
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE11D48))
            ) { Text("UPDATE NOW", color = Color.Black, fontWeight = FontWeight.Bold) }
        },
        dismissButton = {
            TextButton(onClick = { if (!update.forceUpdate && UpdateManager.progressState.value == null) UpdateManager.dismissUpdate(context) }) {
                // LATER does nothing while the update is forced or once a download has begun,
                // meaning progressState is not null. Otherwise dismissUpdate handles it.
                Text("LATER", color = Color.Gray)
            }
        },
        title = { Text(update.title, color = Color.White, fontWeight = FontWeight.Bold) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Version ${update.versionName}", color = Color(0xFF9098A8), fontSize = 13.sp)
                Text(update.changelog, color = Color.White)
                // The bar and the percentage appear only while progressFlow holds a value.
                if (progress != null) {
                    // progress is a percentage: 45 fills 0.45 of the bar, and the same number is
                    // printed below it.
                    LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth(), color = Color(0xFFE11D48))
                    Text("$progress%", color = Color(0xFF9098A8), fontSize = 13.sp)
                }
            }
        },
        containerColor = Color(0xFF1A1C23)
    )
}
