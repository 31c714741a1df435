/*
 * Binds KeyClassHolder to a key class given at construction and adds nothing of its own.
 */
package unnamed;

public final class LiteKeyManager extends unnamed.KeyClassHolder<KeyPrimitive, KeyMessage> {
    public LiteKeyManager(Class keyClass) {
        super(keyClass);
    }
}
