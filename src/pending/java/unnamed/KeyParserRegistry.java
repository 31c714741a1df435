package unnamed;

import java.security.GeneralSecurityException;

/**
 * Base for turning serialized keys into primitives. keyTypeInfo is set once at construction.
 */
public abstract class KeyParserRegistry<SerializationT extends SerializedKey> {
    public final ByteArrays keyTypeInfo;

    public interface KeyParser<SerializationT extends SerializedKey> {
        Primitive create(SerializedKey serializedKey) throws GeneralSecurityException;
    }

    public KeyParserRegistry(ByteArrays info) {
        this.keyTypeInfo = info;
    }

    /**
     * Implementations signal a serialized key they cannot use by throwing
     * GeneralSecurityException.
     */
    public abstract Primitive createPrimitive(SerializedKey serializedKey) throws GeneralSecurityException;
}
