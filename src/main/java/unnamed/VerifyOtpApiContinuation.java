/*
 * Runs as a coroutine body that sends an email address and a one-time code as a JSON POST and
 * turns the outcome into a Pair of a Boolean and a user-facing message. create copies the two
 * captured strings into a new instance bound to the given continuation. invoke builds one through
 * create and runs invokeSuspend with Unit. invokeSuspend tries two endpoints in list order and
 * moves to the next only when an exception escapes a request; the first HTTP response of any
 * status ends the loop. The body and extra headers are built once and reused for every attempt.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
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
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

@DebugMetadata(c = "com.prilavex.shield.AuthScreensKt$verifyOtpApi$2", f = "AuthScreens.kt", l = {}, m = "invokeSuspend")
public final class VerifyOtpApiContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Sent as the "email" JSON field; create passes it, with otp, into each new instance.
    public final String email;

    public final String otp;

    public VerifyOtpApiContinuation(String email, String otp, Continuation<? super VerifyOtpApiContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.email = email;
        this.otp = otp;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VerifyOtpApiContinuation(this.email, this.otp, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VerifyOtpApiContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Posts email and OTP to each URL in turn and returns a Pair of success flag and
    // message. Network and HTTP failures produce a result, not an exception.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // When the coroutine resumes with a failure, this rethrows it before any request is
            // made.
            ResultKt.throwOnFailure(obj);
            List urls = CollectionsKt.listOf(new String[]{"https://primary.vpn-service.example/api/vpn/verify-otp", "https://backup.vpn-service.example/vpn/api/verify-otp"});
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("email", this.email);
            jSONObject.put("otp", this.otp);
            String body = jSONObject.toString();
            // Headers are computed once from this exact body string, so every endpoint gets the
            // same body and header values; the body must not change after this call.
            Map headers = BlockLedgerSigner.sign(body);
            Iterator it = urls.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // Any exception in this try, from opening the connection to reading the error
                // body, is swallowed, and the loop goes on to the next URL.
                String url = (String) it.next();
                try {
                    URLConnection openConnection = new URL(url).openConnection();
                    openConnection.getClass();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    // Both timeouts are in milliseconds, so each attempt can wait up to 8 s to
                    // connect and up to 8 s for each read.
                    httpURLConnection.setConnectTimeout(8000);
                    httpURLConnection.setReadTimeout(8000);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("User-Agent", "SecureVpn/2.5.4");
                    // These headers are set after the fixed ones, and setRequestProperty replaces
                    // an earlier value, so a returned key with the same name wins.
                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                        httpURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    try {
                        byte[] bytes = body.getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        outputStream.write(bytes);
                    } catch (Throwable th) {
                        // closeFinally closes the stream while keeping th as the primary
                        // exception; th is then rethrown to the per-URL handler, which moves on to
                        // the next URL.
                        CloseableKt.closeFinally(outputStream, th);
                        throw th;
                    }
                    outputStream.close();
                    // getResponseCode completes the exchange, so an unreachable host or a timeout
                    // throws here and the next URL is tried.
                    int responseCode = httpURLConnection.getResponseCode();
                    // Any 2xx status counts as success; the response body is not read and the
                    // connection is closed.
                    if (200 <= responseCode && responseCode < 300) {
                        httpURLConnection.disconnect();
                        return new Pair<>(Boolean.TRUE, "Code verified successfully");
                    }
                    // getErrorStream can return null, and in that case there is no body to parse.
                    InputStream errorStream = httpURLConnection.getErrorStream();
                    String readText;
                    if (errorStream != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, Charsets.UTF_8), 8192);
                        try {
                            readText = TextStreamsKt.readText(reader);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(reader, th);
                            throw th;
                        }
                        reader.close();
                    } else {
                        readText = "";
                    }
                    // The fallback below applies when the error body is not valid JSON, including
                    // an empty body, or has no "message".
                    String message = null;
                    try {
                        // optString with a null fallback gives null when the key is absent; a body
                        // of {"message":"Code expired"} yields "Code expired".
                        message = new JSONObject(readText).optString("message", null);
                    } catch (Exception ignored) {
                    }
                    if (message == null) {
                        message = "Invalid or expired verification code.";
                    }
                    // A non-2xx reply ends the loop, so the second URL is tried only after the
                    // first one throws.
                    return new Pair<>(Boolean.FALSE, message);
                } catch (Exception ignored2) {
                }
            }
            // Reached only after every URL threw, for example when both hosts are unreachable or
            // time out.
            return new Pair<>(Boolean.FALSE, "Network error. Please check your connection.");
        } catch (Throwable th) {
            // Failures outside the per-URL try, such as one from throwOnFailure or from building
            // the JSON body, reach the caller unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
