/*
 * Encodes boolean arrays as collections. The size comes from the array length, decoding appends
 * each boolean it reads to a growable accumulator, and toBuilder seeds that accumulator with an
 * existing array.
 */
package unnamed;

public final class BooleanArrayCodec extends PrimitiveArrayCodec<Boolean, boolean[], BooleanArrayAccumulator> {
    /**
     * Shared instance whose element source is BooleanSerializerDescriptor.INSTANCE.
     */
    public static final BooleanArrayCodec DEFAULT = new BooleanArrayCodec(BooleanSerializerDescriptor.INSTANCE);

    public BooleanArrayCodec(TypedSource typedSource) {
        super(typedSource);
    }

    @Override
    public final int collectionSize(Object obj) {
        boolean[] values = (boolean[]) obj;
        // A null array throws NullPointerException here instead of yielding a size.
        values.getClass();
        return values.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object obj) {
        BooleanArrayAccumulator accumulator = (BooleanArrayAccumulator) obj;
        accumulator.getClass();
        boolean value = decoder.readBoolean();
        // Grows the backing array if needed before the write, which goes at the accumulator's size
        // rather than at index; size then moves up by one.
        ArrayAccumulator.ensureRoomForOne(accumulator);
        accumulator.elements[accumulator.size++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        boolean[] values = (boolean[]) obj;
        values.getClass();
        BooleanArrayAccumulator accumulator = new BooleanArrayAccumulator();
        // The given array becomes the backing store and size becomes its full length, so later
        // readElement calls append after its values.
        accumulator.elements = values;
        accumulator.size = values.length;
        accumulator.ensureCapacity(10);
        return accumulator;
    }
}
