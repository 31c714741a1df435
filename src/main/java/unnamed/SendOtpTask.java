/*
 * Requests a one-time verification code for an email and returns a Pair of a success flag and a
 * message. invoke runs a fresh copy made by create, and invokeSuspend does the work: it builds a
 * JSON body, gets header entries for that body from BlockLedgerSigner.sign, and POSTs the body and
 * headers to two endpoints in list order. Any HTTP response ends the loop, and only an exception
 * moves on to the next endpoint. All I/O blocks the calling thread, and the body has no suspension
 * point.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONException;
import org.json.JSONObject;

@DebugMetadata(c = "com.prilavex.shield.AuthScreensKt$sendOtpApi$2", f = "AuthScreens.kt", l = {}, m = "invokeSuspend")
public final class SendOtpTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String deviceFingerprint;
    public final String email;

    public SendOtpTask(String email, String deviceFingerprint, Continuation<? super SendOtpTask> continuation) {
        super(2, (Continuation) continuation);
        this.email = email;
        this.deviceFingerprint = deviceFingerprint;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance with the same email and fingerprint, so no coroutine
        // state is shared between runs.
        return (Continuation<Unit>) (Continuation) new SendOtpTask(this.email, this.deviceFingerprint, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendOtpTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        List hosts = CollectionsKt.listOf(new String[]{"https://service-one.example/api/vpn/send-otp", "https://service-two.example/vpn/api/send-otp"});
        JSONObject payload = new JSONObject();
        try {
            payload.put("email", this.email);
            // An empty fingerprint leaves both fingerprint keys out, while a non-empty one is sent
            // twice with the same value under different keys.
            if (this.deviceFingerprint.length() > 0) {
                payload.put("hardware_fingerprint", this.deviceFingerprint);
                payload.put("device_fingerprint", this.deviceFingerprint);
            }
        } catch (JSONException e) {
            // A JSONException propagates unwrapped and ends the call before any endpoint is tried.
            throw rethrow(e);
        }
        String jsonBody = payload.toString();
        // Computed once from the exact serialized body and reused for both endpoints, so the bytes
        // written below must come from this same string.
        Map authHeaders = BlockLedgerSigner.sign(jsonBody);
        Iterator it = hosts.iterator();
        while (it.hasNext()) {
            String hostUrl = (String) it.next();
            try {
                URLConnection connection = new URL(hostUrl).openConnection();
                HttpURLConnection conn = (HttpURLConnection) connection;
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("User-Agent", "SecureClient/2.5.4");
                Iterable headerEntries = authHeaders.entrySet();
                for (Object element : headerEntries) {
                    Map.Entry header = (Map.Entry) element;
                    // These are set after the fixed headers, so an entry named Content-Type or
                    // User-Agent replaces that value.
                    conn.setRequestProperty((String) header.getKey(), (String) header.getValue());
                }
                OutputStream os = conn.getOutputStream();
                Charset charset = Charsets.UTF_8;
                try {
                    byte[] bytes = jsonBody.getBytes(charset);
                    os.write(bytes);
                } catch (Throwable t) {
                    CloseableKt.closeFinally(os, t);
                    throw t;
                }
                os.close();
                int responseCode = conn.getResponseCode();
                // Only 2xx counts as success: 201 reads the body, while 302 or 404 goes to the
                // error branch.
                if (200 <= responseCode && responseCode < 300) {
                    InputStream inputStream = conn.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                    String responseBody;
                    try {
                        responseBody = TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(bufferedReader, t);
                        throw t;
                    }
                    bufferedReader.close();
                    // A 2xx body that is not valid JSON throws here and is swallowed by the
                    // per-endpoint catch, so the request is repeated on the next endpoint.
                    JSONObject json = new JSONObject(responseBody);
                    return new Pair<>(Boolean.TRUE, json.optString("message", "Verification code sent to " + this.email));
                }
                InputStream errorStream = conn.getErrorStream();
                String errorBody;
                // getErrorStream may return null, and the empty string used then fails the JSON
                // parse, so the status-code message is used.
                if (errorStream != null) {
                    BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream, charset), 8192);
                    try {
                        errorBody = TextStreamsKt.readText(errorReader);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(errorReader, t);
                        throw t;
                    }
                    errorReader.close();
                } else {
                    errorBody = "";
                }
                JSONObject errorJson = null;
                try {
                    errorJson = new JSONObject(errorBody);
                } catch (Exception ignored) {
                    // the error body is not JSON
                }
                String message;
                // For example, status 429 with an HTML body, or with JSON that has no message,
                // yields Failed to send code (429).
                if (errorJson == null || (message = errorJson.optString("message", null)) == null) {
                    message = "Failed to send code (" + responseCode + ")";
                }
                // An error status returns false at once, so the remaining endpoint is not tried.
                return new Pair<>(Boolean.FALSE, message);
            } catch (Exception e) {
                // try the next host
            }
        }
        return new Pair<>(Boolean.FALSE, "Network error. Please check your internet connection.");
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast throws the original exception as is; the RuntimeException return type
        // only lets the caller write throw rethrow(e).
        throw (T) thrown;
    }
}
