/*
 * Converts Kotlin Float values to and from an encoder or decoder through their float primitive
 * calls, described by a primitive descriptor named kotlin.Float.
 */
package unnamed;

public final class FloatSerializer implements ValueSerializer {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Float", PrimitiveKinds.FloatKind.INSTANCE);

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return Float.valueOf(decoder.decodeFloat());
    }

    @Override
    public final void serialize(KeyProto encoder, Object value) {
        // Casting to Number accepts any numeric box, so a Double 2.5 is written as 2.5f; a
        // non-number throws ClassCastException.
        encoder.encodeFloat(((Number) value).floatValue());
    }
}
