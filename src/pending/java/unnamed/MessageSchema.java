/*
 * Describes how one message type is built, merged, checked, sized and written, so generic code can
 * handle any message through a schema object instead of the message class. A merge can take its
 * data from another message, from a reader with an extension registry, or from a byte range with
 * shared decode state.
 */
package unnamed;

public interface MessageSchema<T> {
    boolean equals(LiteMessage first, LiteMessage second);

    int hashCode(LiteMessage message);

    void makeImmutable(T message);

    void mergeFrom(T message, T other);

    void mergeFrom(Object message, ProtoReader reader, ProtoExtensionRegistry extensionRegistry);

    void mergeFrom(T message, byte[] data, int start, int end, ByteArrayDecoders.DecodeState state);

    T newInstance();

    int getSerializedSize(MessageBase message);

    boolean isInitialized(T message);

    void writeTo(T message, ProtoWriter writer);
}
