/*
 * Keeps update state in a process-wide singleton. Update info and download progress are exposed
 * read-only as StateFlows, while internal code writes the mutable backing flows. checkForUpdate
 * launches a background check on an IO scope and passes it the last dismissed version code from
 * shared preferences. dismissUpdate saves the current version code, clears the offered update and
 * sets an in-memory flag that stops further checks until the process restarts.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

object UpdateManager {
    internal val scope = CoroutineScope(Dispatchers.IO)
    @JvmField internal val updateInfoState = MutableStateFlow<UpdateInfo?>(null)
    val updateInfoFlow = updateInfoState.asStateFlow()

    internal val progressState = MutableStateFlow<Int?>(null)
    val progressFlow = progressState.asStateFlow()

    private var dismissed = false

    fun checkForUpdate(context: android.content.Context) {
        val prefs = context.getSharedPreferences("prilavex_update_prefs", android.content.Context.MODE_PRIVATE)
        val dismissedCode = prefs.getInt("dismissed_version_code", 0)

        if (dismissed) return
        scope.launch(block = UpdateCheckTask(dismissedCode, null, context) as suspend CoroutineScope.() -> Unit)
    }

    fun dismissUpdate(context: android.content.Context?) {
        dismissed = true
        val currentUpdate = updateInfoState.value
        if (currentUpdate != null && context != null) {
            context.getSharedPreferences("prilavex_update_prefs", android.content.Context.MODE_PRIVATE)
                .edit().putInt("dismissed_version_code", currentUpdate.versionCode).apply()
        }
        updateInfoState.value = null
    }
}
