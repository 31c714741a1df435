/*
 * Reads the Android SDK level by reflection, so the class also loads where android.os.Build is
 * absent; the value is computed once, when the nested holder class initializes.
 */
package unnamed;

public final class AndroidVersion extends ThrowableSuppression {

    public static final class SdkIntHolder {
        public static final Integer sdkInt;

        static {
            Integer version = null;
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Object value = versionClass.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                }
            } catch (Throwable ignored) {
                // Not an Android runtime.
            }
            // Null means not on Android or a non-positive level; callers must check before
            // unboxing.
            sdkInt = version != null && version > 0 ? version : null;
        }
    }
}
