/*
 * Serializes double[] values through a collection serializer base. writeContent encodes each of
 * the first size doubles with its element index. Decoding goes through a DoubleArrayBuilder: empty
 * and toBuilder create one, and readElement fills it. DEFAULT is a shared instance built on
 * DoubleSerializer.INSTANCE.
 */
package unnamed;

public final class DoubleArraySerializer extends SerializerBase<Double, double[], DoubleArrayBuilder> {

    public static final DoubleArraySerializer DEFAULT =
            new DoubleArraySerializer(DoubleSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object array) {
        double[] arr = (double[]) array;
        // getClass() only forces a NullPointerException for a null array before its length is
        // read.
        arr.getClass();
        return arr.length;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final Object toBuilder(Object array) {
        double[] arr = (double[]) array;
        arr.getClass();
        DoubleArrayBuilder builder = new DoubleArrayBuilder();
        // The builder takes the given array itself as its buffer, with position at its end, so
        // decoded elements are appended after the existing ones.
        builder.buffer = arr;
        builder.position = arr.length;
        builder.reserve(10);
        return builder;
    }

    @Override
    public final void readElement(Decoder decoder, int index, Object builder) {
        DoubleArrayBuilder b = (DoubleArrayBuilder) builder;
        b.getClass();
        double element = decoder.decodeDouble();
        // ensureCapacity runs before every store, and position then advances by one for each
        // decoded element.
        ArrayBuilder.ensureCapacity(b);
        b.buffer[b.position++] = element;
    }

    @Override
    public final void writeContent(KeyProto encoder, Object array, int size) {
        double[] arr = (double[]) array;
        encoder.getClass();
        arr.getClass();
        // The loop is bounded by size, not arr.length, so only the first size elements are
        // written.
        for (int i = 0; i < size; i++) {
            double element = arr[i];
            encoder.encodeElement(descriptor, i);
            encoder.encodeDouble(element);
        }
    }

    public DoubleArraySerializer(DescriptorBase serializer) {
        super(serializer);
    }
}
