package unnamed

/** A launchable app in the split-tunneling dialog; isBankingApp marks a smart-banking package. */
data class AppEntry(val label: String, val packageName: String, val isBankingApp: Boolean)
