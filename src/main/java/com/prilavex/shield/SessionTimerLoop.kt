/*
 * Counts connected time once a second while the tunnel is up, adding each tick to the live session
 * counter, the current weekday's stored seconds and the stored running total. It returns at once
 * if not connected. Otherwise it stops only after the tick in which the connection flag reads
 * false.
 */
package com.prilavex.shield

import kotlinx.coroutines.delay
import com.prilavex.shield.TunnelManager._isConnected
import com.prilavex.shield.TunnelManager._liveSessionSeconds
import unnamed.ShieldPreferences

internal suspend fun runSessionTimer() {
     if (!_isConnected.value) return
     delay(1000)
     while (true) {
         _liveSessionSeconds.value++
         // Persist daily stats too
         val dayOfWeek = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)
         val current = ShieldPreferences.getDaySeconds(dayOfWeek)
         "key_day_sec_".plus(dayOfWeek).let { ShieldPreferences.prefs?.edit()?.putLong(it, current + 1)?.apply() }
         // A missing total starts from the 32400 default, not zero.
         val total = ShieldPreferences.prefs?.getLong("key_total_connected_sec", 32400L) ?: 32400L
         ShieldPreferences.prefs?.edit()?.putLong("key_total_connected_sec", total + 1)?.apply()
         
         if (!_isConnected.value) break
         delay(1000)
     }
}
