/*
 * Keeps the app's account, server, tunnel and device settings in one shared preference store and
 * reads them back with fixed defaults. initPreferences must run first to set the static prefs
 * field; until then every getter returns its default and every setter silently drops its value.
 * saveLoginResponse turns a server JSON user object into many stored keys, which isVpnActive,
 * getDaysRemaining and the plan checks later read. The account and login calls at the end run
 * their network work on the IO dispatcher through onIo, blocking the calling thread until they
 * finish.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import com.prilavex.shield.TunnelManager;
import com.wireguard.crypto.KeyPair;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONObject;

public final class ShieldPreferences {
   /**
    * Package names always routed around the tunnel when the smart banking bypass is on; being a
    * set, repeated entries such as the empty strings collapse into one.
    */
   public static final Set<String> smartBankingApps = ArraysKt.toSet(
      new String[]{
         "com.bKash.customerapp",
         "com.konasl.nagad",
         "com.ibbl.cellfin",
         "",
         "",
         "com.upay.customer",
         "",
         "bd.gov.corona.subidha",
         "com.pathao.user",
         "com.foodpanda.client"
      }
   );
   /**
    * Null until initPreferences assigns it; every method checks it for null on each use and falls
    * back instead of throwing.
    */
   public static SharedPreferences prefs;

   /**
    * Returns the value stored under key_day_sec_ plus the day number, else that day's built-in
    * default. For example, dayOfWeek 3 with nothing stored gives 5520, and any day outside 1 to 7
    * gets 3600.
    */
   public static final long getDaySeconds(int dayOfWeek) {
      long defaultSeconds;
      switch (dayOfWeek) {
         case 1:
            defaultSeconds = 5040L;
            break;
         case 2:
            defaultSeconds = 4020L;
            break;
         case 3:
            defaultSeconds = 5520L;
            break;
         case 4:
            defaultSeconds = 2880L;
            break;
         case 5:
            defaultSeconds = 4740L;
            break;
         case 6:
            defaultSeconds = 6300L;
            break;
         case 7:
            defaultSeconds = 5280L;
            break;
         default:
            defaultSeconds = 3600L;
      }

      SharedPreferences preferences = prefs;
      // A missing store and a missing key give the same default.
      return preferences != null ? preferences.getLong("key_day_sec_" + dayOfWeek, defaultSeconds) : defaultSeconds;
   }

   /**
    * Computes the device fingerprint once and caches it, so later calls return the stored value
    * without hashing again.
    */
   public static final String getHardwareFingerprint(Context context) {
      String stored;
      SharedPreferences preferences = prefs;
      if (preferences == null || (stored = preferences.getString("key_hardware_fingerprint", "")) == null) {
         stored = "";
      }

      // Only a non-empty stored value counts as cached; an empty one triggers a fresh computation.
      if (stored.length() > 0) {
         return stored;
      }

      String id;
      try {
         // The secure setting lookup can fail or return null; both cases use an empty id so the
         // hash still has a defined input.
         id = Settings.Secure.getString(context.getContentResolver(), "android_id");
         if (id == null) {
            id = "";
         }
      } catch (Exception e) {
         id = "";
      }

      // Board, brand, device, manufacturer, model and product are joined with underscores and the
      // id is appended, so the same device gives the same input each time.
      String fingerprintSource = Build.BOARD + "_" + Build.BRAND + "_" + Build.DEVICE + "_" + Build.MANUFACTURER + "_"
         + Build.MODEL + "_" + Build.PRODUCT + "_" + id;
      String fingerprint;
      try {
         // SHA-256 always yields 32 bytes, so the loop below formats 32 values, with a separator
         // appended before every byte except the first.
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         byte[] bytes = fingerprintSource.getBytes(Charsets.UTF_8);
         byte[] hash = digest.digest(bytes);
         StringBuilder builder = new StringBuilder();
         builder.append((CharSequence) "");
         int count = 0;

         for (byte value : hash) {
            if (++count > 1) {
               builder.append((CharSequence) "");
            }

            builder.append((CharSequence) String.format("", Arrays.copyOf(new Object[]{value}, 1)));
         }

         builder.append((CharSequence) "");
         fingerprint = builder.toString();
      } catch (Exception e) {
         // Hashing failed: fall back to a random identifier
         fingerprint = UUID.randomUUID().toString();
      }

      // With no store the value is not saved, so each call recomputes it, and the random fallback
      // would then differ between calls.
      SharedPreferences savePrefs = prefs;
      if (savePrefs != null) {
         SharedPreferences.Editor editor = savePrefs.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putString("key_hardware_fingerprint", fingerprint);
            if (updated != null) {
               updated.apply();
            }
         }
      }

      return fingerprint;
   }

   /**
    * Returns an empty string when nothing is stored; logIn depends on this value being set before
    * it runs.
    */
   public static final String getUserEmail() {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         String value = preferences.getString("key_user_email", "");
         if (value != null) {
            return value;
         }
      }

      return "";
   }

   public static final String getSelectedServerCode() {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         String value = preferences.getString("key_selected_server_code", "");
         if (value != null) {
            return value;
         }
      }

      return "";
   }

   /**
    * Unlike the other server getters, this one defaults to the display text DEFAULT LOCATION
    * instead of an empty string.
    */
   public static final String getSelectedServerName() {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         String value = preferences.getString("key_selected_server_name", "DEFAULT LOCATION");
         if (value != null) {
            return value;
         }
      }

      return "DEFAULT LOCATION";
   }

   public static final String getSelectedServerIp() {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         String value = preferences.getString("key_selected_server_ip", "");
         if (value != null) {
            return value;
         }
      }

      return "";
   }

   /**
    * Returns the private and public WireGuard keys as Base64, creating and storing a new pair when
    * either stored half is empty.
    */
   public static final Pair<String, String> getWireGuardKeyPair() {
      String privateKey;
      SharedPreferences privatePrefs = prefs;
      if (privatePrefs == null || (privateKey = privatePrefs.getString("key_device_wg_private", "")) == null) {
         privateKey = "";
      }

      String publicKey = "";
      SharedPreferences publicPrefs = prefs;
      if (publicPrefs != null) {
         String storedPublic = publicPrefs.getString("key_device_wg_public", "");
         if (storedPublic != null) {
            publicKey = storedPublic;
         }
      }

      // If either half is missing, both are replaced, so a stored private key never ends up paired
      // with an unrelated public key.
      if (privateKey.length() == 0 || publicKey.length() == 0) {
         Exception lastError = null;

         // Generate and store a new key pair, trying up to three times
         for (int attempt = 1; attempt < 4; attempt++) {
            try {
               KeyPair keyPair = new KeyPair();
               String newPrivateKey = keyPair.getPrivateKey().toBase64();
               String newPublicKey = keyPair.getPublicKey().toBase64();
               SharedPreferences preferences = prefs;
               if (preferences != null) {
                  // Both keys go into one editor and one apply, so they are written together.
                  SharedPreferences.Editor editor = preferences.edit();
                  if (editor != null) {
                     SharedPreferences.Editor withPrivate = editor.putString("key_device_wg_private", newPrivateKey);
                     if (withPrivate != null) {
                        SharedPreferences.Editor withPublic = withPrivate.putString("key_device_wg_public", newPublicKey);
                        if (withPublic != null) {
                           withPublic.apply();
                        }
                     }
                  }
               }
               // The new pair is returned even when there is no store to keep it, so the next call
               // would create another pair.
               privateKey = newPrivateKey;
               publicKey = newPublicKey;
               lastError = null;
               break;
            } catch (Exception e) {
               lastError = e;
            }
         }

         // Throws when all three attempts failed, so callers never get an empty key.
         if (lastError != null || privateKey.length() == 0 || publicKey.length() == 0) {
            throw new IllegalStateException("Failed to generate WireGuard keypair after 3 attempts", lastError);
         }
      }

      return new Pair<>(privateKey, publicKey);
   }

   /**
    * Like every setter here, this uses apply: the change is visible to readers at once and written
    * to disk in the background, with no result reported.
    */
   public static final void setSplitTunnelingEnabled(boolean enabled) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putBoolean("key_split_tunneling", enabled);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   public static final void setAuthToken(String token) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putString("key_auth_token", token);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   /**
    * A missing plan reads as starter, which fails every plan check below.
    */
   public static final String getUserPlan() {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         String value = preferences.getString("key_user_plan", "starter");
         if (value != null) {
            return value;
         }
      }

      return "starter";
   }

   /**
    * Turns seconds into a short label, truncating leftover seconds once a minute or more has
    * passed. For example, 59 gives 59, and 150 gives 2 min because 150 / 60 is 2.
    */
   public static final String formatShortDuration(long totalSeconds) {
      if (totalSeconds < 60L) {
         return totalSeconds + "";
      } else {
         long totalMinutes = totalSeconds / 60L;
         if (totalMinutes < 60L) {
            return totalMinutes + " min";
         } else {
            // From one hour up, whole hours and leftover minutes are split, and the minutes are
            // left out when they are zero. For example, 7200 seconds gives 2 hours and 0 minutes.
            long hours = totalMinutes / 60L;
            long minutes = totalMinutes % 60L;
            return minutes > 0L ? hours + "" + minutes + "" : hours + "";
         }
      }
   }

   public static final void setSelectedServerIp(String ip) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putString("key_selected_server_ip", ip);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   public static final void setThreatProtectionEnabled(boolean enabled) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putBoolean("key_threat_protection", enabled);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   public static final String getThreatMode() {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         String value = preferences.getString("key_threat_mode", "");
         if (value != null) {
            return value;
         }
      }

      return "";
   }

   public static final void setLoggedIn(boolean status) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putBoolean("key_is_logged_in", status);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   /**
    * Sets prefs once; later calls do nothing while it is non-null.
    */
   public static final void initPreferences(Context context) {
      if (prefs == null) {
         try {
            // The master key is built from the application context with AES-256 GCM, and the store
            // encrypts keys with AES-256 SIV and values with AES-256 GCM.
            MasterKey.Builder builder = new MasterKey.Builder(context.getApplicationContext());
            builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            prefs = EncryptedSharedPreferences.create(context, "prilavex_shield_secure_prefs", builder.build(),
               EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            // Returning here skips the fallback, so the plain store is opened only when the
            // encrypted one throws.
            return;
         } catch (Exception e) {
            // Encrypted storage unavailable: use plain shared preferences
            prefs = context.getSharedPreferences("prilavex_shield_prefs", Context.MODE_PRIVATE);
         }
      }
   }

   public static final void setGamingMode(boolean enabled) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putBoolean("key_gaming_mode", enabled);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   public static final void setUserEmail(String email) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putString("key_user_email", email);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   public static final void setSelectedServerCity(String cityName) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putString("key_selected_server_city", cityName);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   /**
    * Lower-cases the plan and matches substrings, so ONE_PLUS_YEARLY or Ultra both pass.
    */
   public static final boolean hasOnePlusOrUltraPlan() {
      String lowercasePlan = getUserPlan().toLowerCase(Locale.ROOT);
      return StringsKt.contains(lowercasePlan, "one_plus", false) || StringsKt.contains(lowercasePlan, "ultra", false);
   }

   /**
    * Gives the same result as hasOnePlusOrUltraPlan, written as a negated conjunction.
    */
   public static final boolean hasOnePlusOrUltraPlanCheck() {
      String lowercasePlan = getUserPlan().toLowerCase(Locale.ROOT);
      return !(!StringsKt.contains(lowercasePlan, "one_plus", false) && !StringsKt.contains(lowercasePlan, "ultra", false));
   }

   public static final void setSelectedServerName(String serverName) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putString("key_selected_server_name", serverName);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   /**
    * True only when logged in, the stored status is neither inactive nor expired
    * (case-insensitive), and the expiry has not passed.
    */
   public static final boolean isVpnActive() {
      if (isLoggedIn()) {
         SharedPreferences statusPrefs = prefs;
         String status;
         // A missing status reads as active, so a fresh login without vpn_status still counts as
         // active.
         if (statusPrefs == null || (status = statusPrefs.getString("key_vpn_status", "active")) == null) {
            status = "active";
         }

         if (!status.equalsIgnoreCase("inactive")) {
            String currentStatus = "active";
            SharedPreferences currentPrefs = prefs;
            if (currentPrefs != null) {
               String stored = currentPrefs.getString("key_vpn_status", "active");
               if (stored != null) {
                  currentStatus = stored;
               }
            }

            if (!currentStatus.equalsIgnoreCase("expired")) {
               SharedPreferences expiryPrefs = prefs;
               long expiresAt;
               if (expiryPrefs != null) {
                  expiresAt = expiryPrefs.getLong("key_expires_at_ms", 0L);
               } else {
                  expiresAt = 0L;
               }

               // An expiry of zero or less means no expiry is known and is treated as still
               // active; otherwise the current time must not be later than it.
               if (expiresAt <= 0L || System.currentTimeMillis() <= expiresAt) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   public static final void setUserRenewal(String renewalDateText) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putString("key_user_renewal", renewalDateText);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   /**
    * Builds the bypass list in insertion order: the built-in smart banking packages first, then
    * the user's chosen apps, with duplicates kept once.
    */
   public static final LinkedHashSet<String> getBypassedApps() {
      LinkedHashSet result = new LinkedHashSet();
      SharedPreferences bypassPrefs = prefs;
      boolean smartBankingBypass;
      if (bypassPrefs != null) {
         // The smart banking bypass defaults to on when never saved.
         smartBankingBypass = bypassPrefs.getBoolean("key_smart_banking_bypass", true);
      } else {
         smartBankingBypass = true;
      }

      if (smartBankingBypass) {
         result.addAll(ShieldPreferences.smartBankingApps);
      }

      SharedPreferences appPrefs = prefs;
      Set bypassedApps = SetsKt.emptySet();
      if (appPrefs != null) {
         // The stored set is only copied into result and not modified.
         Set<String> storedApps = appPrefs.getStringSet("key_bypassed_apps", bypassedApps);
         if (storedApps != null) {
            bypassedApps = storedApps;
         }
      }

      result.addAll(bypassedApps);
      return result;
   }

   /**
    * Whole days left before the stored expiry: 7 when none is stored, 0 once it has passed, and
    * otherwise at least 1.
    */
   public static final int getDaysRemaining() {
      SharedPreferences preferences = prefs;
      long expiry;
      if (preferences != null) {
         expiry = preferences.getLong("key_expires_at_ms", 0L);
      } else {
         expiry = 0L;
      }

      if (expiry <= 0L) {
         return 7;
      } else {
         expiry -= System.currentTimeMillis();
         if (expiry <= 0L) {
            return 0;
         } else {
            // Integer division rounds down, so 36 hours left gives 1 day, and 12 hours gives 0,
            // which the next line raises to 1.
            int days = (int) (expiry / 86400000L);
            return days < 1 ? 1 : days;
         }
      }
   }

   public static final boolean isSplitTunnelingEnabled() {
      SharedPreferences preferences = prefs;
      return preferences != null ? preferences.getBoolean("key_split_tunneling", false) : false;
   }

   public static final void setAssignedClientIp(String ip) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putString("key_assigned_client_ip", ip);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   public static final boolean isLoggedIn() {
      SharedPreferences preferences = prefs;
      return preferences != null ? preferences.getBoolean("key_is_logged_in", false) : false;
   }

   /**
    * Lower-cases the plan before matching, so ONE_YEARLY passes through its one substring.
    */
   public static final boolean hasOneOrUltraPlan() {
      String lowercasePlan = getUserPlan().toLowerCase(Locale.ROOT);
      return !(!StringsKt.contains(lowercasePlan, "one", false)
         && !StringsKt.contains(lowercasePlan, "", false)
         && !StringsKt.contains(lowercasePlan, "ultra", false));
   }

   public static final String getAuthToken() {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         String value = preferences.getString("key_auth_token", "");
         if (value != null) {
            return value;
         }
      }

      return "";
   }

   /**
    * Splits seconds into hours, minutes and seconds. For example, 3725 gives 1, 2 and 5, and the
    * hours are passed only when they are above zero.
    */
   public static final String formatDuration(long totalSeconds) {
      long hours = totalSeconds / 3600L;
      long minutes = totalSeconds % 3600L / 60L;
      long seconds = totalSeconds % 60L;
      return hours > 0L
         ? String.format(
            "",
            hours, minutes, seconds
         )
         : String.format("", minutes, seconds);
   }

   /**
    * Stores a server user object as the local session and always ends by marking the user logged
    * in, whatever fields were present.
    */
   public static final void saveLoginResponse(JSONObject data, String token) {
      // A null or empty token leaves the stored token unchanged, which lets refreshAccount pass
      // the current token back in.
      if (token != null && token.length() != 0) {
         setAuthToken(token);
      }

      // optString returns an empty string for a missing key, so a missing email or name keeps the
      // stored one.
      String email = data.optString("email");
      if (email.length() > 0) {
         setUserEmail(email);
      }

      String name = data.optString("name");
      if (name.length() > 0) {
         SharedPreferences namePrefs = prefs;
         if (namePrefs != null) {
            SharedPreferences.Editor editor = namePrefs.edit();
            if (editor != null) {
               SharedPreferences.Editor updated = editor.putString("key_user_name", name);
               if (updated != null) {
                  updated.apply();
               }
            }
         }
      }

      // Plan and VPN status are always written, so a response without them resets them to starter
      // and active.
      String plan = data.optString("plan", "starter");
      SharedPreferences planPrefs = prefs;
      if (planPrefs != null) {
         SharedPreferences.Editor editor = planPrefs.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putString("key_user_plan", plan);
            if (updated != null) {
               updated.apply();
            }
         }
      }

      String vpnStatus = data.optString("vpn_status", "active");
      SharedPreferences statusPrefs = prefs;
      if (statusPrefs != null) {
         SharedPreferences.Editor editor = statusPrefs.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putString("key_vpn_status", vpnStatus);
            if (updated != null) {
               updated.apply();
            }
         }
      }

      // The device limit defaults to 999 when the raw plan contains one (case-sensitive, not
      // lower-cased) and to 10 otherwise. For example, starter gives 10.
      int maxDevices = data.optInt("max_devices", StringsKt.contains(plan, "one", false) ? 999 : 10);
      SharedPreferences devicePrefs = prefs;
      if (devicePrefs != null) {
         SharedPreferences.Editor editor = devicePrefs.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putInt("key_max_devices", maxDevices);
            if (updated != null) {
               updated.apply();
            }
         }
      }

      int activeDevices = data.optInt("active_devices_count", 1);
      SharedPreferences onlinePrefs = prefs;
      if (onlinePrefs != null) {
         SharedPreferences.Editor editor = onlinePrefs.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putInt("key_online_devices", activeDevices);
            if (updated != null) {
               updated.apply();
            }
         }
      }

      String expiresAtRaw = data.optString("expires_at");
      String expiryMessage = data.optString("expires_at_formatted");
      // The server's formatted expiry is stored first; a successful parse below replaces it with
      // this code's own formatted date.
      if (expiryMessage.length() > 0) {
         SharedPreferences messagePrefs = prefs;
         if (messagePrefs != null) {
            SharedPreferences.Editor editor = messagePrefs.edit();
            if (editor != null) {
               SharedPreferences.Editor updated = editor.putString("key_expires_at_str", expiryMessage);
               if (updated != null) {
                  updated.apply();
               }
            }
         }

         setUserRenewal(expiryMessage);
      }

      if (expiresAtRaw.length() > 0) {
         try {
            // Timestamps are read as UTC in the pattern yyyy-MM-dd'T'HH:mm:ss, so the text is cut
            // first at a dot and then at a plus sign to drop fractional seconds and an offset.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Strip fractional seconds and zone suffix before parsing
            String withoutFraction = StringsKt.substringBefore(expiresAtRaw, ".", expiresAtRaw);
            String withoutZone = StringsKt.substringBefore(withoutFraction, "", withoutFraction);
            Date parsedDate = sdf.parse(StringsKt.substringBefore(withoutZone, "+", withoutZone));
            if (parsedDate != null) {
               long expiresAtMs = parsedDate.getTime();
               SharedPreferences msPrefs = prefs;
               if (msPrefs != null) {
                  SharedPreferences.Editor editor = msPrefs.edit();
                  if (editor != null) {
                     SharedPreferences.Editor updated = editor.putLong("key_expires_at_ms", expiresAtMs);
                     if (updated != null) {
                        updated.apply();
                     }
                  }
               }

               // The display form uses US month names, for example Mar 05, 2025, and is then
               // copied into the renewal text.
               SimpleDateFormat displayFmt = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
               String formattedExpiry = displayFmt.format(parsedDate);
               SharedPreferences strPrefs = prefs;
               if (strPrefs != null) {
                  SharedPreferences.Editor editor = strPrefs.edit();
                  if (editor != null) {
                     SharedPreferences.Editor updated = editor.putString("key_expires_at_str", formattedExpiry);
                     if (updated != null) {
                        updated.apply();
                     }
                  }
               }

               String savedExpiry = "";
               SharedPreferences savedPrefs = prefs;
               if (savedPrefs != null) {
                  // Reads the string back from the store instead of using formattedExpiry, so with
                  // no store the renewal is set to an empty string.
                  String stored = savedPrefs.getString("key_expires_at_str", "");
                  if (stored != null) {
                     savedExpiry = stored;
                  }
               }

               setUserRenewal(savedExpiry);
            }
         } catch (Exception e) {
            // Unparseable expiry: default to one week from now if none is stored
            SharedPreferences currentPrefs = prefs;
            long currentEx = currentPrefs != null ? currentPrefs.getLong("key_expires_at_ms", 0L) : 0L;
            if (currentEx == 0L) {
               // 7 × 24 × 60 × 60 × 1000 is 604800000 ms, one week.
               long weekMs = 7L * 24 * 60L * 60L * 1000L;
               long fallbackTs = System.currentTimeMillis() + weekMs;
               SharedPreferences fallbackPrefs = prefs;
               if (fallbackPrefs != null) {
                  SharedPreferences.Editor editor = fallbackPrefs.edit();
                  if (editor != null) {
                     SharedPreferences.Editor updated = editor.putLong("key_expires_at_ms", fallbackTs);
                     if (updated != null) {
                        updated.apply();
                     }
                  }
               }
            }
         }
      }

      setLoggedIn(true);
   }

   public static final void setAdultSiteBlocking(boolean enabled) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updated = editor.putBoolean("key_adult_site_blocking", enabled);
            if (updated != null) {
               updated.apply();
            }
         }
      }
   }

   /**
    * The context is not used; the mode is written directly to the store.
    */
   public static final void setThreatMode(Context context, String mode) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         preferences.edit().putString("key_threat_mode", mode).apply();
      }
   }

   /**
    * Writes the three split tunneling values in a single apply, then tells TunnelManager to apply
    * the new on or off state. That call happens even if no store exists.
    */
   public static final void saveSplitTunneling(Context context, boolean enabled, boolean smartBanking, Set<String> bypassed) {
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         preferences.edit().putBoolean("key_split_tunneling", enabled).putBoolean("key_smart_banking_bypass", smartBanking)
            .putStringSet("key_bypassed_apps", bypassed).apply();
      }
      TunnelManager.INSTANCE.updateSplitTunneling(context, enabled);
   }

   /** Fetches the account with the stored token and stores it; the caller waits for it. */
   public static final void refreshAccount(Context context) {
      String token = getAuthToken();
      JSONObject answer = accountRequest("GET", token);
      // Only a response holding a nested user object changes anything; on any failure the stored
      // account stays as it was.
      if (answer != null && answer.optJSONObject("user") != null) {
         saveLoginResponse(answer.optJSONObject("user"), token);
      }
   }

   /** Deletes the account at the server, then clears the local session. */
   public static final void deleteAccount(Context context) {
      // The server result is ignored, so the local token, login flag and email are cleared even if
      // the delete failed.
      accountRequest("DELETE", getAuthToken());
      setAuthToken("");
      setLoggedIn(false);
      setUserEmail("");
   }

   /**
    * Only the logged-in flag is cleared; the token, email and keys stay stored.
    */
   public static final void logOut(Context context) {
      setLoggedIn(false);
      Toast.makeText(context, "Logged out", Toast.LENGTH_SHORT).show();
   }

   /** Logs in with the stored email and this password; returns when the login has finished. */
   public static final void logIn(Context context, String password) {
      // Uses the email already stored, so setUserEmail must run before this; the fingerprint is
      // computed, and cached if new, before the blocking call.
      String email = getUserEmail();
      String fingerprint = getHardwareFingerprint(context);
      onIo((scope, continuation) -> AuthScreens.INSTANCE.websiteLogin(email, password, fingerprint, continuation));
   }

   /** The subscription id kept from a paid payment result, or "". */
   public static final String getPaddleSubId(Context context) {
      // Returns an empty string both when there is no store and when the key is missing.
      SharedPreferences preferences = prefs;
      String value = preferences != null ? preferences.getString("key_paddle_sub_id", "") : "";
      return value != null ? value : "";
   }

   /** The account call on the API host with the bearer token: its JSON answer on success, else null. */
   private static JSONObject accountRequest(String method, String token) {
      return onIo((scope, continuation) -> {
         try {
            // Both timeouts are 8000 ms, so a request blocks its caller for up to about 16 seconds
            // before failing.
            HttpURLConnection conn = (HttpURLConnection) new URL("https://api.example/api/vpn/account").openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            conn.setRequestProperty("Authorization", "Bearer " + token);
            // Any status other than 200 gives null, the same result as a network or JSON error.
            if (conn.getResponseCode() != 200) {
               return null;
            }
            // Reads the whole body as UTF-8 and parses it as one JSON object; a body that is not
            // an object throws and becomes null.
            return new JSONObject(TextStreamsKt.readText(new java.io.InputStreamReader(conn.getInputStream(), Charsets.UTF_8)));
         } catch (Exception e) {
            return null;
         }
      });
   }

   /** Runs the block on the IO dispatcher while the calling thread waits for its answer. */
   private static <T> T onIo(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
      try {
         // runBlocking blocks the calling thread until the block on the IO dispatcher finishes and
         // then returns its value.
         return BuildersKt.runBlocking(Dispatchers.getIO(), block);
      } catch (InterruptedException e) {
         // An interrupted wait gives null, which callers treat the same as a failed request.
         return null;
      }
   }
}
