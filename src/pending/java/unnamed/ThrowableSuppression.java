/*
 * Routes suppressed-exception handling to Throwable's own methods unless an Android SDK level
 * below 19 is detected; in that case PlatformCompat's versions are used.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ThrowableSuppression extends PlatformCompat {

    public static final class SdkVersion {
        /**
         * Read once, on first use of SdkVersion. It is null when reflection fails, off Android, or
         * when SDK_INT is not positive.
         */
        public static final Integer sdkInt;

        static {
            Integer num;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                } else {
                    num = null;
                }
            } catch (Throwable unused) {
                num = null;
            }
            if (num == null || num.intValue() <= 0) {
                num = null;
            }
            sdkInt = num;
        }
    }

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        // These getClass calls throw NullPointerException for a null argument before anything is
        // recorded.
        cause.getClass();
        exception.getClass();
        Integer num = SdkVersion.sdkInt;
        if (num == null || num.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    @Override
    public final List<Throwable> getSuppressed(Throwable cause) {
        Integer num = SdkVersion.sdkInt;
        if (num == null || num.intValue() >= 19) {
            Throwable[] suppressed = cause.getSuppressed();
            suppressed.getClass();
            // Arrays.asList returns a fixed-size list over the array, so add and remove on the
            // result throw.
            List<Throwable> asList = Arrays.asList(suppressed);
            asList.getClass();
            return asList;
        }
        return super.getSuppressed(cause);
    }
}
