/*
 * Shows a dialog for choosing which launchable apps bypass the tunnel, with switches for split
 * tunneling and for bypassing banking apps. Starting values come from ShieldPreferences once, when
 * the dialog enters composition. A coroutine then scans the package manager off the main thread
 * and publishes a sorted list into snapshot state. Rows work out their checked and enabled looks
 * from three values together: splitEnabled, smartBanking and bypassedApps. Every switch, search
 * and row edit changes only local state until Save hands all three values to
 * ShieldPreferences.saveSplitTunneling.
 */
package unnamed

import android.content.Intent
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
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
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * onDismiss is the only way the dialog closes. onEnable defaults to a no-op and runs only from
 * Save, after the save call and before onDismiss, never on Close or an outside dismissal.
 */
@Composable
fun SplitTunnelingDialog(
    onDismiss: () -> Unit,
    onEnable: () -> Unit = {},
) {
    // The context is used three ways below: its package manager for the scan, its own package name
    // to leave this app out, and the save call.
    val context = LocalContext.current
    // remember reads the stored flag only when the dialog enters composition, so a change made
    // elsewhere while the dialog is open is not seen until it is shown again.
    val splitEnabled = remember { mutableStateOf(ShieldPreferences.isSplitTunnelingEnabled()) }
    val smartBanking = remember {
        // Smart banking bypass defaults to on when prefs is null or the key was never written.
        mutableStateOf(ShieldPreferences.prefs?.getBoolean("key_smart_banking_bypass", true) ?: true)
    }
    // The stored set is copied at once, so edits here only touch the copy. Both row edits below
    // also write a fresh set each time instead of changing this one in place.
    val bypassedApps = remember {
        mutableStateOf(
            (ShieldPreferences.prefs?.getStringSet("key_bypassed_apps", emptySet()) ?: emptySet()).toMutableSet()
        )
    }
    // Matched against both the label and the package name, ignoring case. Empty or whitespace-only
    // text shows every app.
    val query = remember { mutableStateOf("") }
    // The spinner stays until the first publish. The LaunchedEffect(Unit) key runs the scan once
    // each time the dialog enters composition.
    val loading = remember { mutableStateOf(true) }
    // Filled once, in a single clear-and-add on the main thread. When the query is blank, this
    // same list goes straight to the LazyColumn.
    val apps = remember { mutableStateListOf<AppEntry>() }

    // Collect launchable apps off the main thread, then publish them on the main thread.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            val packageManager = context.packageManager
            // Only activities matching MAIN with the LAUNCHER category are found, so an app with
            // no launcher entry never appears and cannot be picked here.
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val resolved = try {
                // Any failure while querying is treated as having no apps. The dialog then shows
                // an empty list rather than spinning forever.
                packageManager.queryIntentActivities(intent, 0)
            } catch (e: Exception) {
                emptyList()
            }
            // Tracks packages already added. Example: a package that resolves to activity A and
            // then activity B is added with A's label, and B's match hits contains and is skipped.
            val seen = LinkedHashSet<String>()
            val entries = ArrayList<AppEntry>()
            for (info in resolved) {
                // A resolve result without activityInfo gives nothing to list, so it is skipped.
                val activityInfo = info.activityInfo ?: continue
                val packageName = activityInfo.packageName
                // Apps with several launcher activities resolve more than once. Only the first
                // match is kept, so its label wins. This app's own package is never listed.
                if (packageName == null || packageName == context.packageName || seen.contains(packageName)) {
                    continue
                }
                seen.add(packageName)
                // If the label cannot be loaded, the row falls back to the package name. Sorting
                // and search then work on the package name instead.
                val label = try {
                    info.loadLabel(packageManager).toString()
                } catch (e: Exception) {
                    packageName
                }
                // The third field is true only for packages listed in ShieldPreferences.smartBankingApps.
                // It never reflects the user's own bypass choices.
                entries.add(AppEntry(label, packageName, ShieldPreferences.smartBankingApps.contains(packageName)))
            }
            // Banking apps first, then alphabetically by label.
            val sorted = entries.sortedWith(
                compareByDescending<AppEntry> { it.isBankingApp }.thenBy { it.label.lowercase(Locale.ROOT) }
            )
            // Snapshot state is updated on the main thread, all in one block. That way loading
            // only turns false once the full list is in place.
            withContext(Dispatchers.Main) {
                // The list ends up in the order of sorted. compareByDescending puts true before
                // false, so a banking app labelled "Zeta" comes before a non-banking "alpha".
                // Among non-banking apps, "alpha" comes before "Bravo" because labels are compared
                // in lowercase.
                apps.clear()
                apps.addAll(sorted)
                // Set only after the list is full, and also a key of the filtered remember below,
                // so a query typed during the scan is applied to the loaded list.
                loading.value = false
            }
        }
    }

    // A blank query returns the state list itself, so entries published later still appear. A
    // non-blank query builds a copy that is rebuilt when the query text changes or the scan ends.
    val filtered: List<AppEntry> = remember(query.value, loading.value) {
        // apps changes only in the publish block, which also flips loading. Example: with "mail"
        // typed during the scan, the filter first runs over an empty list, then runs again once
        // loading turns false.
        if (query.value.isBlank()) {
            apps
        } else {
            // Example: the query "NOTE" matches the label "Notes" or the package
            // com.example.notepad. Both checks ignore case, and either one is enough.
            apps.filter {
                it.label.contains(query.value, ignoreCase = true) ||
                    it.packageName.contains(query.value, ignoreCase = true)
            }
        }
    }

    // All edits live only in this composable. Only Save persists them; Close or dismissing outside
    // the dialog discards them. Save persists first, then calls onEnable, then closes.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                ShieldPreferences.saveSplitTunneling(
                    context,
                    splitEnabled.value,
                    smartBanking.value,
                    bypassedApps.value
                )
                onEnable()
                onDismiss()
            }) {
                // Save passes all three values even while split tunneling is off. Banking apps
                // that show as checked only through smart banking are not added to the set it
                // passes.
                Text(text = "Save")
            }
        },
        modifier = Modifier.fillMaxWidth(0.94f).heightIn(max = 680.dp),
        title = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = "Split Tunneling", color = Color.White, fontWeight = FontWeight.Bold)
                // Close goes straight to onDismiss, the same path as tapping outside, so no edits
                // are written.
                TextButton(onClick = onDismiss) {
                    Text(text = "Close")
                }
            }
        },
        text = {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "Split tunneling", color = Color.White, modifier = Modifier.weight(1f))
                    // Turning this off disables the banking switch and every row but leaves their
                    // values as they were, so turning it back on before Save shows the same
                    // choices again.
                    Switch(
                        checked = splitEnabled.value,
                        onCheckedChange = { splitEnabled.value = it }
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "Bypass banking apps", color = Color.White, modifier = Modifier.weight(1f))
                    // Smart banking can only be changed while split tunneling is on. Its stored
                    // value is kept either way.
                    Switch(
                        checked = smartBanking.value,
                        onCheckedChange = { smartBanking.value = it },
                        enabled = splitEnabled.value
                    )
                }
                // Each keystroke replaces query, which is a key of the filtered remember, so the
                // list is filtered again on every change.
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    placeholder = { Text(text = "Search apps") }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The spinner gives way to the list even when the scan finds nothing, because
                // loading turns false in the same block either way.
                if (loading.value) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // Keys must be unique in a LazyColumn. The seen set above guarantees one
                        // entry per package name.
                        items(filtered, key = { it.packageName }) { entry ->
                            // Banking apps are always bypassed while smart banking bypass is on.
                            val isActive = (smartBanking.value && entry.isBankingApp) ||
                                bypassedApps.value.contains(entry.packageName)
                            // A locked banking row shows as checked without touching bypassedApps.
                            // Turning smart banking off brings back whatever that app's own stored
                            // choice was.
                            val locked = smartBanking.value && entry.isBankingApp
                            // Rows are editable only while split tunneling is on and the app is
                            // not locked by smart banking.
                            val rowEnabled = splitEnabled.value && !locked

                            // Example: with split tunneling and smart banking both on, a banking
                            // app not in bypassedApps shows checked and disabled. With smart
                            // banking off, the same row shows unchecked and can be clicked, and a
                            // click adds its package to the set.
                            Row(
                                modifier = Modifier.fillMaxWidth().clickable(enabled = rowEnabled) {
                                    // Copy before toggling. mutableStateOf compares with
                                    // structural equality, so changing the held set in place and
                                    // writing the same instance back would not count as a change
                                    // and the row would not recompose.
                                    val set = bypassedApps.value.toMutableSet()
                                    // Toggles by membership: a package that is present is removed
                                    // and an absent one is added, so two clicks leave the set as
                                    // it started.
                                    if (set.contains(entry.packageName)) set.remove(entry.packageName) else set.add(entry.packageName)
                                    bypassedApps.value = set
                                }.padding(horizontal = 4.dp, vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The label turns gray only when split tunneling is off. A
                                        // row disabled because smart banking locks it keeps its
                                        // white label.
                                        Text(
                                            text = entry.label,
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            color = if (splitEnabled.value) Color.White else Color(0xFF8E95A5)
                                        )

                                        // The badge depends only on the fixed banking flag, so it
                                        // stays visible even when the smart banking switch is off.
                                        if (entry.isBankingApp) {
                                            Spacer(modifier = Modifier.width(6.dp))
                                            Box(
                                                modifier = Modifier
                                                    .clip(RoundedCornerShape(4.dp))
                                                    .background(Color(0xFF0F3B36))
                                                    .padding(horizontal = 4.dp, vertical = 1.dp),
                                                contentAlignment = Alignment.TopStart
                                            ) {
                                                Text(
                                                    text = "BANKING",
                                                    fontSize = 8.sp,
                                                    fontWeight = FontWeight.Bold,
                                                    color = Color(0xFF2AE8C6)
                                                )
                                            }
                                        }
                                    }

                                    // Always shown under the label. It tells apart apps that share
                                    // a label, and when loading the label failed, both lines show
                                    // the package name.
                                    Text(
                                        text = entry.packageName,
                                        fontSize = 10.sp,
                                        color = Color(0xFF6B7280)
                                    )
                                }

                                // The checkbox sets the state it is given, while a row click
                                // toggles membership. Both end up with the same result.
                                Checkbox(
                                    checked = isActive,
                                    onCheckedChange = { checked ->
                                        val set = bypassedApps.value.toMutableSet()
                                        if (checked) {
                                            // Adding a package that is already present leaves the
                                            // set unchanged, so a repeated checked event has no
                                            // further effect.
                                            set.add(entry.packageName)
                                        } else {
                                            // Removing an absent package likewise changes nothing.
                                            set.remove(entry.packageName)
                                        }
                                        bypassedApps.value = set
                                    },
                                    enabled = rowEnabled,
                                    colors = CheckboxDefaults.colors(
                                        checkedColor = Color(0xFF17C9B2),
                                        uncheckedColor = Color(0xFF4B5563),
                                        checkmarkColor = Color.Black
                                    )
                                )
                            }

                            // Drawn after every row, including the last, inside the same item, so
                            // it is filtered and keyed along with its row.
                            HorizontalDivider(
                                thickness = 0.5.dp,
                                color = Color(0xFF1E2433)
                            )
                        }
                    }
                }
            }
        },
        shape = RoundedCornerShape(22.dp),
        containerColor = Color(0xFF161922),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
