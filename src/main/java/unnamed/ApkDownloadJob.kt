/*
 * Downloads an update APK into app storage, publishes percent progress through
 * UpdateManager.progressState, then on the main thread hands the file to the system package
 * installer through a FileProvider URI. Progress is set to 100, held briefly, then reset to null
 * so observers can hide the bar. If the app may not yet request installs, the unknown-sources
 * settings page opens instead and the user must start the update again. Any failure, whether in
 * the download or the installer launch, falls back to opening the APK URL in a browser.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun ApkDownloadJob(state: UpdateInfo, context: Context) {
    try {
        val downloadUrl = state.apkUrl
        if (!downloadUrl.startsWith("https://")) {
            throw SecurityException("Insecure update URL rejected")
        }
        // Adds a timestamp query parameter so caches cannot return an older APK. The separator
        // depends on whether a query already exists: "…/app.apk" becomes "…/app.apk?t=<millis>",
        // while "…/app.apk?v=2" becomes "…/app.apk?v=2&t=<millis>".
        val separator = if (downloadUrl.contains("?")) "&t=" else "?t="
        val cacheBustedUrl = "$downloadUrl$separator${System.currentTimeMillis()}"

        val connection = (URL(cacheBustedUrl).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15000
            readTimeout = 15000
            setRequestProperty("User-Agent", "PrilavexVpn/2.3.9")
            connect()
        }

        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            connection.disconnect()
            throw Exception("Server returned HTTP ${connection.responseCode}")
        }

        // contentLength is -1 when the server declares no length; intermediate progress is then
        // skipped and only the final 100 is published.
        val totalSize = connection.contentLength
        // Uses the internal cache when external storage is unavailable. getUriForFile later throws
        // if the provider's configured paths do not cover this directory, which lands in the inner
        // catch.
        val downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.cacheDir
        if (!downloadsDir.exists()) {
            downloadsDir.mkdirs()
        }
        val apkFile = File(downloadsDir, "prilavex-update.apk")
        // The file name is fixed, so any earlier download is removed before writing.
        if (apkFile.exists()) {
            apkFile.delete()
        }

        connection.inputStream.use { input ->
            FileOutputStream(apkFile).use { output ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                var downloaded = 0L
                var lastProgress = 0
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                    downloaded += bytesRead
                    if (totalSize > 0) {
                        // Example: 2,500,000 of 10,000,000 bytes gives 25. coerceIn caps the value
                        // when more bytes arrive than were declared, and only changed percentages
                        // are published.
                        val progress = ((downloaded * 100L) / totalSize).toInt().coerceIn(0, 100)
                        if (progress != lastProgress) {
                            UpdateManager.progressState.value = progress
                            lastProgress = progress
                        }
                    }
                }
                output.flush()
            }
        }

        UpdateManager.progressState.value = 100
        // Holds the full bar on screen before progress is cleared.
        delay(350)
        UpdateManager.progressState.value = null

        withContext(Dispatchers.Main) {
            try {
                // Rejects a missing file, or one under 1,000,000 bytes, as incomplete.
                if (!apkFile.exists() || apkFile.length() < 1_000_000) {
                    throw IllegalStateException("Downloaded APK is incomplete or missing")
                }
                val apkUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    apkFile
                )

                val packageManager = context.packageManager
                // Without the install grant, the user is sent to settings and the update is not
                // dismissed, so it stays on offer for another attempt.
                if (!packageManager.canRequestPackageInstalls()) {
                    val settingsIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                        data = Uri.parse("package:${context.packageName}")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(settingsIntent)
                    android.widget.Toast.makeText(
                        context,
                        "Please enable 'Allow from this source', then return and tap UPDATE NOW",
                        android.widget.Toast.LENGTH_LONG
                    ).show()
                } else {
                    val installIntent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(apkUri, "application/vnd.android.package-archive")
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                    }

                    // Grant URI permission to all installers
                    val activities = packageManager.queryIntentActivities(installIntent, 0)
                    // Grants read access on the APK URI to every activity that resolves the
                    // install intent, in addition to the grant flag on the intent itself.
                    for (resolveInfo in activities) {
                        context.grantUriPermission(
                            resolveInfo.activityInfo.packageName,
                            apkUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }

                    context.startActivity(installIntent)
                    // Stores the offered version code and blocks further checks in this process.
                    UpdateManager.dismissUpdate(context)
                }
            } catch (e: Exception) {
                Log.e("UpdateManager", "Error launching package installer", e)
                try {
                    // Fallback for when the installer cannot be launched.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(state.apkUrl)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(browserIntent)
                } catch (_: Exception) { }
            }
        }
    } catch (e: Exception) {
        // Any download failure clears progress on the main thread and then opens the URL in a
        // browser.
        Log.e("UpdateManager", "Error downloading update APK", e)
        withContext(Dispatchers.Main) {
            UpdateManager.progressState.value = null
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(state.apkUrl)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(browserIntent)
            } catch (_: Exception) { }
        }
    }
}
