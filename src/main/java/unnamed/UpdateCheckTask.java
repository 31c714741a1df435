/*
 * Checks remote version manifests for a newer build of the installed app as a coroutine body, and
 * publishes what it finds to UpdateManager.updateInfoState. create copies the captured context and
 * dismissed version code into a fresh instance, invoke builds one and runs invokeSuspend, and
 * invokeSuspend tries each manifest URL in order. A 200 response is read as JSON and compared with
 * the installed version code. Any other status, or any exception, moves on to the next URL, and
 * the loop stops as soon as the shared state holds a value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

@DebugMetadata(c = "com.prilavex.shield.UpdateManager$checkForUpdate$1", f = "UpdateManager.kt", l = 102, m = "invokeSuspend")
public final class UpdateCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the package manager and package name used to read the installed version code.
     */
    public final Context $context;
    /**
     * An optional update whose server code is at or below this value is never published; a forced
     * update ignores it.
     */
    public final int $dismissedVersionCode;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives.
     */
    public UpdateCheckTask(int dismissedVersionCode, Continuation continuation, Context context) {
        super(2, continuation);
        this.$context = context;
        this.$dismissedVersionCode = dismissedVersionCode;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateCheckTask(this.$dismissedVersionCode, continuation, this.$context);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run happens on a new instance from create, so the captured values are reused but no
        // loop state carries over between runs.
        return ((UpdateCheckTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result; the success value itself is
        // not used.
        ResultKt.throwOnFailure(obj);
        // Order matters: the second URL is contacted only when the first fails, returns a non-200
        // status, or leaves the shared state empty.
        List<String> urls = CollectionsKt.listOf(new String[]{"https://updates-one.example/app/version.json", "https://updates-two.example/app/version.json"});
        int dismissedVersionCode = this.$dismissedVersionCode;
        for (String urlStr : urls) {
            try {
                // Appending the current time makes every request URL distinct, so cached copies of
                // the manifest are not served. The cast throws for a non-HTTP connection, and the
                // catch below logs that.
                URLConnection openConnection = new URL(urlStr + "?t=" + System.currentTimeMillis()).openConnection();
                HttpURLConnection connection = (HttpURLConnection) openConnection;
                // Each endpoint gets at most 6 s to connect and 6 s between reads; a timeout
                // throws and is logged like any other failure.
                connection.setConnectTimeout(6000);
                connection.setReadTimeout(6000);
                connection.setRequestMethod("GET");

                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream stream = connection.getInputStream();
                    BufferedReader inputReader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
                    String body;
                    // If reading fails, the reader is closed with the failure attached and the
                    // exception reaches the outer catch; on success it is closed right after.
                    try {
                        body = TextStreamsKt.readText(inputReader);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(inputReader, t);
                        throw t;
                    }
                    inputReader.close();

                    JSONObject json = new JSONObject(body);
                    // Missing keys fall back to defaults, and the empty apkUrl default means a
                    // manifest without one never publishes an update.
                    int serverCode = json.optInt("versionCode", 1);
                    String serverName = json.optString("versionName", "1.0");
                    String title = json.optString("title", "New Update Available!");
                    String changelog = json.optString("changelog", "Bug fixes and improvements.");
                    String apkUrl = json.optString("apkUrl", "");
                    boolean isForceUpdate = json.optBoolean("forceUpdate", false);

                    Context context = this.$context;
                    PackageManager pm = context.getPackageManager();
                    PackageInfo packageInfo;
                    int currentCode;
                    // API 33 replaced the int-flags overload with PackageInfoFlags; both calls ask
                    // for no extra package data.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
                    } else {
                        packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                    }
                    // The long version code keeps versionCode in its low 32 bits, which the int
                    // cast retains; older releases only have the int field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        currentCode = (int) packageInfo.getLongVersionCode();
                    } else {
                        currentCode = packageInfo.versionCode;
                    }

                    // Example: server 12, installed 10, dismissed 12, not forced: 12 > 10 passes,
                    // then 12 >= 12 returns without publishing. With dismissed 11, or with
                    // forceUpdate true, the info is published.
                    if (serverCode > currentCode && !StringsKt.isBlank(apkUrl)) {
                        // An optional update the caller already knows about ends the check
                        if (!isForceUpdate && dismissedVersionCode >= serverCode) {
                            return Unit.INSTANCE;
                        }
                        UpdateManager.updateInfoState.setValue(new UpdateInfo(serverCode, Objects.requireNonNull(serverName), Objects.requireNonNull(title), Objects.requireNonNull(changelog), apkUrl, isForceUpdate));
                    }
                } else {
                    // A non-200 response closes the connection and skips the state check, so the
                    // next URL is always tried.
                    connection.disconnect();
                    continue; // Try the next URL
                }

                // This reads the shared state, so a value published earlier also ends the loop
                // after any 200 response.
                if (UpdateManager.updateInfoState.getValue() != null) {
                    break;
                }
            } catch (Exception e) {
                // Failures are only logged; the loop moves on and the task still completes
                // normally.
                Log.e("UpdateManager", "Failed to check update", e);
            }
        }
        return Unit.INSTANCE;
    }
}
