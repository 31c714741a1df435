/*
 * Serializes one char value, described by a primitive descriptor of kind CHAR named kotlin.Char.
 * It reads through the decoder's char call and writes by casting the value to Character. A value
 * of any other type fails with ClassCastException.
 */
package unnamed;

public final class CharSerializer implements Serializer {
    public static final CharSerializer INSTANCE;

    public static final PrimitiveDescriptor charDescriptor;

    public CharSerializer() {
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return charDescriptor;
    }

    @Override
    public final Object decode(Decoder decoder) {
        return decoder.decodeChar();
    }

    @Override
    public final void encode(KeyProto encoder, Object value) {
        encoder.encodeChar((Character) value);
    }

    static {
        // The shared instance and the descriptor are built once, at class load.
        CharSerializer instance = new CharSerializer();
        INSTANCE = instance;
        PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", SerialKinds.CHAR.INSTANCE);
        charDescriptor = descriptor;
    }
}
