/*
 * Starts a payment session for a plan. The plan name is mapped to a backend plan key, and a JSON
 * body with the plan, the cycle and both amounts is built and signed through
 * BlockLedgerSigner.sign. The body is then POSTed to each endpoint in turn until one answers 200
 * or 201 with a non-empty payment_url. invokeSuspend has no suspension points and does blocking
 * I/O, and if no attempt succeeds it returns a fixed web checkout address, so callers always get a
 * CheckoutResult.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
import org.json.JSONException;
import org.json.JSONObject;

@DebugMetadata(
        c =
                "com.prilavex.shield.PaymentManager$initiateCheckout$2",
        f = "PaymentManager.kt",
        l = {},
        m = "invokeSuspend")
public final class CheckoutInitiator extends SuspendLambda implements Function2<Object, Object, Object> {

    // Arity 2 matches invoke's scope and continuation parameters; start passes a null continuation
    // because it never resumes one.
    public CheckoutInitiator(String planName, String billingCycle, double amountBdt, double amountUsd, Continuation<? super CheckoutInitiator> continuation) {
        super(2, (Continuation) continuation);
        this.planName = planName;
        this.billingCycle = billingCycle;
        this.amountBdt = amountBdt;
        this.amountUsd = amountUsd;
    }

    /** Runs the checkout body on the calling thread (callers are on the IO dispatcher). */
    public static CheckoutResult start(String planName, String billingCycle, double amountBdt, double amountUsd) {
        // Unit stands for a successful result, so the throwOnFailure check in invokeSuspend lets
        // it through.
        return (CheckoutResult) new CheckoutInitiator(planName, billingCycle, amountBdt, amountUsd, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each coroutine start gets a new instance carrying the same four inputs; the scope
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new CheckoutInitiator(planName, billingCycle, amountBdt, amountUsd, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckoutInitiator) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if obj is a failed Result; with Unit it does nothing.
        ResultKt.throwOnFailure(obj);

        String token = ShieldPreferences.getAuthToken();
        // Both entries are the same address, so a failed first attempt is retried once against it.
        List<String> endpoints = CollectionsKt.listOf(new String[]{
                "https://shieldvpn.example/api/vpn/payment/initiate",
                "https://shieldvpn.example/api/vpn/payment/initiate" // fallback
        });

        // Map frontend tier key to backend canonical plan
        String canonicalPlan;
        String lowerPlan = planName.toLowerCase(Locale.ROOT);
        // Known keys are matched after lowercasing and trimming, so " Pro_Shield " becomes
        // "pro_shield" and maps to prilavex_one. Other names skip the trim: "Family Plus+" becomes
        // "family_plus_plus".
        switch (StringsKt.trim((CharSequence) lowerPlan).toString()) {
            case "basic": case "starter": canonicalPlan = "starter"; break;
            case "one": case "pro_shield": case "prilavex one": canonicalPlan = "prilavex_one"; break;
            case "one+": case "one_plus": case "prilavex_one_plus": case "ultra_defense": canonicalPlan = "prilavex_one_plus"; break;
            case "1month": case "intro": case "intro_month": canonicalPlan = "intro_month"; break;
            // Unknown plans are derived from the lowercase name without trimming
            default: canonicalPlan = StringsKt.replace(StringsKt.replace(lowerPlan, " ", "_", false), "+", "_plus", false); break;
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put("plan", canonicalPlan);
            payload.put("billing_cycle", billingCycle);
            payload.put("amount_bdt", amountBdt);
            payload.put("amount_usd", amountUsd);
        } catch (JSONException e) {
            // JSONException is checked, and rethrowUnchecked lets it leave invokeSuspend
            // unwrapped; put throws it for a NaN or infinite amount, which ends the call before
            // any request.
            throw rethrowUnchecked(e);
        }
        String payloadStr = payload.toString();

        // Signed once before the loop, so every attempt sends the same timestamp, nonce and
        // signature.
        Map securityHeaders = BlockLedgerSigner.sign(payloadStr);

        // An exception in one attempt is logged and the next URL is tried; a status other than
        // 200/201, or a response without payment_url, also moves on, but without logging.
        for (String url : endpoints) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("User-Agent", "ShieldVpn/2.5.3");

                // An empty token sends no auth headers; a non-empty one is sent both as a Bearer
                // Authorization value and as X-API-Key.
                if (token.length() > 0) {
                    conn.setRequestProperty("Authorization", "Bearer " + token);
                    conn.setRequestProperty("X-API-Key", token);
                }

                // Inject security ledger cryptographic headers
                for (Object entryObj : securityHeaders.entrySet()) {
                    // The map from sign holds only String keys and values, so these casts hold.
                    java.util.Map.Entry entry = (java.util.Map.Entry) entryObj;
                    conn.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }

                OutputStream os = conn.getOutputStream();
                try {
                    byte[] bytes = payloadStr.getBytes(Charsets.UTF_8);
                    os.write(bytes);
                } catch (Throwable t) {
                    // closeFinally closes the stream and keeps the write failure as the thrown
                    // exception before it reaches the per-endpoint catch.
                    CloseableKt.closeFinally(os, t);
                    throw t;
                }
                os.close();

                // Blocks until the status arrives, bounded by the 8-second connect and read
                // timeouts set above.
                int status = conn.getResponseCode();
                if (status == 200 || status == 201) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), Charsets.UTF_8));
                    String responseText;
                    try {
                        responseText = TextStreamsKt.readText(reader);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(reader, t);
                        throw t;
                    }
                    reader.close();

                    // A body that is not a JSON object throws JSONException, which the outer catch
                    // logs before the next URL is tried.
                    JSONObject json = new JSONObject(responseText);
                    // optString gives an empty string when payment_url is absent, so the length
                    // check treats absent and empty the same.
                    String paymentUrl = json.optString("payment_url");
                    if (paymentUrl.length() > 0) {
                        return new CheckoutResult(paymentUrl, "Payment session initiated");
                    }
                }
            } catch (Exception e) {
                Log.w("PaymentManager", "Payment initiate failed on " + url + ": " + e.getMessage());
            }
        }

        // Fall back to the web checkout page when no endpoint returned a payment URL
        return new CheckoutResult(
                "https://shieldvpn.example/dashboard/plans",
                "Redirecting to secure web checkout"
        );
    }

    // Lets a checked exception pass through a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }

    public final String planName;
    public final String billingCycle;
    public final double amountBdt;
    public final double amountUsd;
}
