/*
 * Builds signed request headers for a JSON body. sign stamps the current time in milliseconds and
 * an eight-character nonce cut from a random UUID, joins them with the payload as
 * timestamp:nonce:payload, and computes HMAC-SHA256 over that string. It returns the Base64 digest
 * with the timestamp, the nonce and a fixed version value, in a map keyed by header names; encode
 * is a separate uppercase hex helper that sign does not call.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BlockLedgerSigner {

    /**
     * Each call takes a fresh timestamp and nonce, so the same payload signed twice gives
     * different signatures; checking a signature means rebuilding the exact
     * timestamp:nonce:payload string from the headers and the unchanged body.
     */
    public static Map sign(String jsonPayload) {
        String timestamp = String.valueOf(System.currentTimeMillis());

        String uuidStr = UUID.randomUUID().toString();
        // A random UUID's first eight characters are hex digits that come before the first hyphen,
        // so the nonce carries 32 random bits.
        String nonce = uuidStr.substring(0, 8);

        String dataToSign = timestamp + ":" + nonce + ":" + jsonPayload;
        // Stays empty if the MAC cannot be computed, and the signature header is then still
        // returned with an empty value.
        String signature = "";

        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            String secretKey = "YOUR_HMAC_SECRET_KEY";
            mac.init(new SecretKeySpec(secretKey.getBytes(Charsets.UTF_8), "HmacSHA256"));

            byte[] hashedBytes = mac.doFinal(dataToSign.getBytes(Charsets.UTF_8));

            // NO_WRAP keeps the 44-character Base64 of the 32-byte digest on one line, since a
            // header value cannot hold line breaks.
            signature = Base64.encodeToString(hashedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // Failures are only logged, so sign still returns the full map.
            Log.e("ShieldSecurityLedger", "HMAC computation failed", e);
        }

        return MapsKt.mapOf(
                new Pair<>("X-Prilavex-Block-Timestamp", timestamp),
                new Pair<>("X-Prilavex-Block-Nonce", nonce),
                new Pair<>("X-Prilavex-Block-Signature", signature),
                new Pair<>("X-Prilavex-Ledger-Version", "2.5.3-sec")
        );
    }

    public static String encode(byte[] array) {
        StringBuilder sb = new StringBuilder(array.length * 2);
        char[] hexChars = "0123456789ABCDEF".toCharArray();
        for (byte b : array) {
            // The shift sign-extends negative bytes, and the mask keeps only the high nibble: 0xA3
            // (-93) shifts to 0xFFFFFFFA, masks to 0xA and gives 'A', so the byte becomes "A3".
            sb.append(hexChars[(b >> 4) & 0xF]);
            sb.append(hexChars[b & 0xF]);
        }
        return sb.toString();
    }
}
