/*
 * Counts a snooze down each second, publishing the seconds left, and stops early once the snooze
 * flag is cleared.
 */
package com.prilavex.shield

import android.content.Context
import com.prilavex.shield.TunnelManager._isSnoozed
import com.prilavex.shield.TunnelManager._snoozeRemainingSeconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Snooze countdown coroutine: triggers countdown over timer duration and resumes if finished.
 */
internal suspend fun snoozeCountdownCoroutine(seconds: Int, context: Context) {
    var remaining = seconds
    while (remaining > 0 && _isSnoozed.value) {
        delay(1000)
        remaining--
        _snoozeRemainingSeconds.value = remaining
    }
    // Resumes only if the snooze ran out: 3 seconds publishes 2, 1 and 0, then resumes. A flag
    // cleared meanwhile skips resuming.
    if (_isSnoozed.value) {
        _isSnoozed.value = false
        _snoozeRemainingSeconds.value = 0
        withContext(Dispatchers.Main) {
            resumeAfterSnooze(context)
        }
    }
}
