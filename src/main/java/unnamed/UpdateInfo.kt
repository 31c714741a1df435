package unnamed

/** An available update, as version.json describes it. */
data class UpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val title: String,
    val changelog: String,
    val apkUrl: String,
    val forceUpdate: Boolean
)
