/*
 * Holds one bar's values. Highlighting simply follows isToday.
 */
package unnamed

/** One day's bar in the security screen's threat statistics. */
data class ThreatStat(
    val name: String,
    val label: String,
    val count: Int,
    val fraction: Float,
    val duration: Long,
    val isToday: Boolean
) {
    val isHighlighted: Boolean get() = isToday
}
