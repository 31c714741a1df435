/*
 * Sends a password-reset code request for one email address as a coroutine body and returns a Pair
 * of a success flag and a user-facing message. The email is trimmed and lower-cased into a JSON
 * body, and a header map is computed once from that exact body string by BlockLedgerSigner.sign.
 * The same body and headers are then POSTed to each endpoint in list order. The first endpoint
 * that gives any HTTP response decides the result; only an exception moves on to the next
 * endpoint, and if every endpoint throws, a generic network-error message is returned.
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
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

@DebugMetadata(c = "com.prilavex.shield.AuthScreensKt$sendForgotPasswordOtpApi$2", f = "AuthScreens.kt", l = {}, m = "invokeSuspend")
public final class SendForgotPasswordOtpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Raw address as given; it is normalized only for the request body, while the success fallback
    // message quotes it unchanged.
    public final String email;

    // Arity 2 passed to the superclass matches invoke, which takes a scope and a continuation.
    public SendForgotPasswordOtpCoroutine(String email, Continuation<? super SendForgotPasswordOtpCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.email = email;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance bound to the same email and the new continuation, so each start
        // of the coroutine runs on its own object.
        return (Continuation<Unit>) (Continuation) new SendForgotPasswordOtpCoroutine(this.email, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other argument type fails with
        // ClassCastException; the body then runs at once, resumed with Unit.
        return ((SendForgotPasswordOtpCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the value this body is resumed with is a failure result; the body has no
            // suspension points, so only the initial input is checked.
            ResultKt.throwOnFailure(obj);
            List urls = CollectionsKt.listOf(new String[]{"https://auth-primary.example/api/service/forgot-password", "https://auth-backup.example/service/api/forgot-password"});
            JSONObject jSONObject = new JSONObject();
            String trimmed = StringsKt.trim((CharSequence) this.email).toString();
            String lowerCase = trimmed.toLowerCase(Locale.ROOT);
            jSONObject.put("email", lowerCase);
            String body = jSONObject.toString();
            // Headers are derived from the serialized body string, so the body must not change
            // after this call; the same map is reused for every endpoint.
            Map headers = BlockLedgerSigner.sign(body);
            // Try each endpoint in turn; a failing one falls through to the next.
            Iterator it = urls.iterator();
            while (it.hasNext()) {
                String url = (String) it.next();
                // Any exception in this block, such as a connect or read timeout or an unparseable
                // 2xx body, is swallowed and the loop moves to the next URL.
                try {
                    URLConnection openConnection = new URL(url).openConnection();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    // Each timeout bounds a single wait to 10 seconds and applies separately to
                    // every endpoint tried.
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(10000);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept", "application/json");
                    httpURLConnection.setRequestProperty("User-Agent", "AppClient/2.5.8");
                    // Set after the fixed headers, so a key repeated in the signed map replaces
                    // the fixed value, because setRequestProperty overwrites.
                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                        httpURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    Charset charset = Charsets.UTF_8;
                    // On a write failure the stream is closed with the failure kept and rethrown,
                    // and the per-endpoint catch then swallows it.
                    try {
                        byte[] bytes = body.getBytes(charset);
                        outputStream.write(bytes);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(outputStream, th);
                        throw th;
                    }
                    outputStream.close();
                    // Reading the status sends the request; any status, even 4xx or 5xx, ends the
                    // loop with a result instead of trying the next endpoint.
                    int responseCode = httpURLConnection.getResponseCode();
                    if (200 <= responseCode && responseCode < 300) {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                        String text;
                        try {
                            text = TextStreamsKt.readText(bufferedReader);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(bufferedReader, th);
                            throw th;
                        }
                        bufferedReader.close();
                        JSONObject jSONObject2 = new JSONObject(text);
                        // Uses the server's message when present, otherwise a default naming the
                        // email exactly as the caller gave it.
                        return new Pair<>(Boolean.TRUE, jSONObject2.optString("message", "A 6-digit password reset code has been sent to " + this.email));
                    }
                    // getErrorStream can return null when there is no error body; text2 then stays
                    // empty, fails JSON parsing and takes the fallback. Example: a 503 with an
                    // HTML body yields "Failed to send reset code (503)".
                    InputStream errorStream = httpURLConnection.getErrorStream();
                    String text2 = "";
                    if (errorStream != null) {
                        InputStreamReader inputStreamReader2 = new InputStreamReader(errorStream, charset);
                        BufferedReader bufferedReader2 = new BufferedReader(inputStreamReader2, 8192);
                        try {
                            text2 = TextStreamsKt.readText(bufferedReader2);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(bufferedReader2, th);
                            throw th;
                        }
                        bufferedReader2.close();
                    }
                    JSONObject jSONObject3 = null;
                    try {
                        jSONObject3 = new JSONObject(text2);
                    } catch (Exception unused) {
                    }
                    // The fallback below applies when the body was not parseable JSON or has no
                    // "message".
                    String message = jSONObject3 != null ? jSONObject3.optString("message", null) : null;
                    if (message == null) {
                        message = "Failed to send reset code (" + responseCode + ")";
                    }
                    return new Pair<>(Boolean.FALSE, message);
                } catch (Exception unused2) {
                }
            }
            // Reached only when every endpoint threw.
            return new Pair<>(Boolean.FALSE, "Network error. Please check your internet connection.");
        } catch (Throwable thrown) {
            // Rethrows whatever escaped unchanged, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
