/*
 * Resolves the shaded protobuf ExtensionRegistry class once at class load, holding null when it is
 * not on the classpath.
 */
package unnamed;

public final class ExtensionRegistryLookup {
    public static final Class<?> extensionRegistryClass;

    static {
        Class cls;
        try {
            cls = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            cls = null;
        }
        extensionRegistryClass = cls;
    }
}
