/*
 * Builds a JSON sign-up request from the captured account, plan and device values, adds the
 * headers returned by BlockLedgerSigner.sign for that body, and POSTs it to each of two endpoints
 * in turn. A 200 or 201 reply whose JSON marks success stores the login through ShieldPreferences
 * and yields a true Pair. Any other status code yields a false Pair with the server's message at
 * once, without trying the next endpoint. An exception at one endpoint, or a 2xx reply not marked
 * as success, moves on to the next URL. When both endpoints are used up, a generic network-error
 * Pair is returned.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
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
import kotlin.text.StringsKt;
import org.json.JSONObject;

/**
 * Coroutine body that posts the sign-up request and yields a Pair of success flag and
 * message. Checked exceptions escape through sneakyThrow.
 */
@DebugMetadata(f = "AuthScreens.kt", l = {}, m = "invokeSuspend", c = "com.prilavex.shield.AuthScreensKt$performWebsiteSignUp$2")
public final class WebsiteSignUpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Values captured at creation. plan and hardwareFingerprint are dereferenced directly in
    // invokeSuspend, so a null in either fails before any network call.
    public final String $billingCycle;
    public final String $email;
    public final String $hardwareFingerprint;
    public final String $otp;
    public final String $password;
    public final String $plan;
    public final String $referralCode;
    
    public WebsiteSignUpContinuation(String email, String password, String otp, String referralCode, String plan, String billingCycle, String hardwareFingerprint, Continuation<? super WebsiteSignUpContinuation> completion) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, (Continuation) completion);
        this.$email = email;
        this.$password = password;
        this.$otp = otp;
        this.$referralCode = referralCode;
        this.$plan = plan;
        this.$billingCycle = billingCycle;
        this.$hardwareFingerprint = hardwareFingerprint;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance carrying the same seven inputs; the scope argument is
        // not kept.
        return (Continuation<Unit>) (Continuation) new WebsiteSignUpContinuation(this.$email, this.$password, this.$otp, this.$referralCode, this.$plan, this.$billingCycle, this.$hardwareFingerprint, (Continuation) completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // Runs the body right away on a new instance with Unit as the resume value. The body has
        // no suspension points, so the Pair is returned directly.
        return ((WebsiteSignUpContinuation) (Object) this.create(coroutineScope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(obj);
            List urls = CollectionsKt.listOf(new String[]{"https://signup-one.example/api/vpn/signup", "https://signup-two.example/vpn/api/signup"});
            JSONObject json = new JSONObject();
            String emailPrefix = StringsKt.substringBefore(this.$email, "@", this.$email);
            json.put("name", emailPrefix);
            json.put("email", this.$email);
            json.put("password", this.$password);
            // Blank optional fields are left out of the body rather than sent empty.
            if (!StringsKt.isBlank(this.$otp)) {
                json.put("otp", this.$otp);
            }
            if (!StringsKt.isBlank(this.$referralCode)) {
                // Trimmed and upper-cased, so " ab12 " is sent as "AB12".
                json.put("referral_code", StringsKt.trim((CharSequence) this.$referralCode).toString().toUpperCase(Locale.ROOT));
            }
            String planKey = this.$plan.toLowerCase(Locale.ROOT);
            // Spaces become underscores and "+" becomes "_plus", so both "Pro Plus" and "Pro+" are
            // sent as "pro_plus".
            json.put("plan", StringsKt.replace(StringsKt.replace(planKey, " ", "_", false), "+", "_plus", false));
            json.put("billing_cycle", this.$billingCycle);
            // Build.MODEL can be null, hence the fixed fallback name.
            String deviceName = Build.MODEL;
            if (deviceName == null) {
                deviceName = "Android Device";
            }
            json.put("device_name", deviceName);
            json.put("device_type", "Android");
            // An empty fingerprint omits both keys; a non-empty one is sent under both names with
            // the same value.
            if (this.$hardwareFingerprint.length() > 0) {
                json.put("hardware_fingerprint", this.$hardwareFingerprint);
                json.put("device_fingerprint", this.$hardwareFingerprint);
            }
            String body = json.toString();
            // Headers are computed once from this exact body string, so the same headers go to
            // both endpoints and the body must not change after this point.
            Map headers = BlockLedgerSigner.sign(body);
            
            for (String urlStr : (List<String>)urls) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(urlStr).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    // Each endpoint gets up to 8 seconds to connect and 8 seconds per read.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("User-Agent", "ExampleVpn/2.5.4");
                    
                    // Signed headers are applied after the fixed ones, so a key shared with them
                    // replaces the fixed value.
                    Iterator iterator = headers.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry next = (Map.Entry)iterator.next();
                        connection.setRequestProperty((String)next.getKey(), (String)next.getValue());
                    }
                    
                    // If the write fails, closeFinally closes the stream and rethrows, and the
                    // per-endpoint catch then moves to the next URL. On success the stream is
                    // closed below.
                    OutputStream os = connection.getOutputStream();
                    try {
                        os.write(body.getBytes(Charsets.UTF_8));
                    }
                    catch (Throwable throwable) {
                        try {
                            throw throwable;
                        }
                        finally {
                            CloseableKt.closeFinally(os, throwable);
                        }
                    }
                    os.close();
                    // Only 200 and 201 lead to parsing the reply as a possible success.
                    int responseCode = connection.getResponseCode();
                    String response = "";
                    if (responseCode == 200 || responseCode == 201) {
                        JSONObject json2;
                        BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(), Charsets.UTF_8), 8192);
                        try {
                            response = TextStreamsKt.readText(br);
                        }
                        catch (Throwable throwable) {
                            try {
                                throw throwable;
                            }
                            finally {
                                CloseableKt.closeFinally(br, throwable);
                            }
                        }
                        br.close();
                        // Success needs "status" or "success" to be true, or a "token" key;
                        // otherwise the loop continues to the next endpoint. A body that is not a
                        // JSON object throws here and also moves to the next endpoint.
                        if (!(json2 = new JSONObject(response)).optBoolean("status", false) && !json2.optBoolean("success", false) && !json2.has("token")) continue;
                        String token = json2.optString("token");
                        // User details come from "user", falling back to "data".
                        JSONObject userData = json2.optJSONObject("user");
                        if (userData == null) {
                            userData = json2.optJSONObject("data");
                        }
                        // optString returns "" when "token" is absent, so saveLoginResponse may
                        // get an empty token. Without user data, state is saved only for a
                        // non-empty token.
                        if (userData != null) {
                            ShieldPreferences.saveLoginResponse(userData, token);
                        } else if (token.length() > 0) {
                            ShieldPreferences.setAuthToken(token);
                            ShieldPreferences.setUserEmail(this.$email);
                            ShieldPreferences.setLoggedIn(true);
                        }
                        // Returned even when neither branch stored anything, for example a reply
                        // with only "status": true.
                        return new Pair<>(Boolean.TRUE, "Registration successful");
                    }
                    // The error stream can be null, which leaves response as "". The JSON parse
                    // below then fails and the status-code message is used.
                    InputStream es = connection.getErrorStream();
                    if (es != null) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(es, Charsets.UTF_8), 8192);
                        try {
                            response = TextStreamsKt.readText(br);
                        }
                        catch (Throwable throwable) {
                            try {
                                throw throwable;
                            }
                            finally {
                                CloseableKt.closeFinally(br, throwable);
                            }
                        }
                        br.close();
                    }
                    JSONObject errorJson = null;
                    try {
                        errorJson = new JSONObject(response);
                    }
                    catch (Exception exception) {
                        errorJson = null;
                    }
                    // The status-code message is used when the body is not a JSON object or has no
                    // "message".
                    String string = errorJson != null ? errorJson.optString("message", null) : null;
                    // A 409 reply with an HTML body gives "Registration failed (409)".
                    String errorMessage = string == null ? "Registration failed (" + responseCode + ")" : string;
                    return new Pair<>(Boolean.FALSE, errorMessage);
                }
                catch (Exception e) {
                    // try the next endpoint
                }
            }
            
            // Reached only when every endpoint threw or replied 2xx without a success marker.
            return new Pair<>(Boolean.FALSE, "Network error. Please check your internet connection.");
        } catch (Throwable undeclared) {
            // json.put declares the checked JSONException. It, and any other throwable outside the
            // per-endpoint catch, is rethrown unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
