/*
 * Encodes and decodes long[] values through a LongArrayBuilder, writing each element as an indexed
 * long through the encoder.
 */
package unnamed;

public final class LongArrayCodec extends SerializerBase<Long, long[], LongArrayBuilder> {
    public static final LongArrayCodec INSTANCE = new LongArrayCodec(LongSerializers.INSTANCE);

    public LongArrayCodec(Serializer serializer)  {
        super(serializer);
    }

    @Override
    public final int sizeOf(
             Object decoded
    ) {
        long[] collection = (long[])decoded;
        return collection.length;
    }

    @Override
    public final void readElement(
            Decoder decoder, int index, Object builder
    ) {
        LongArrayBuilder collectionBuilder = (LongArrayBuilder)builder;

        long e = decoder.decodeLong();
        // Elements are appended at the builder's current size, which is then raised by one; with
        // size 3, the value goes to index 3 and size becomes 4.
        ArrayBuilder.checkCapacity(collectionBuilder);
        long[] buffer = collectionBuilder.data;
        int size = collectionBuilder.size;
        collectionBuilder.size = size + 1;
        buffer[size] = e;
    }

    @Override
    public final Object toBuilder(
             Object decoded
    ) {
        long[] collection = (long[])decoded;

        LongArrayBuilder builder = new LongArrayBuilder();
        // The builder starts on the same array reference, with size equal to its length, before
        // ensureCapacity(10) is requested.
        builder.data = collection;
        builder.size = collection.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        // A fresh zero-length array is returned on every call.
        return new long[0];
    }

    @Override
    public final void writeContent(
             KeyProto encoder,
                 Object content,
                int size
    ) {
        long[] collection = (long[])content;

        // Only the first size elements are written, each preceded by encodeElement with its index.
        // A size above the array length throws ArrayIndexOutOfBoundsException.
        int i = 0;
        while(i < size) {
            long element = collection[i];
            encoder.encodeElement(descriptor, i);
            encoder.encodeLong(element);
            ++i;
        }
    }
}
