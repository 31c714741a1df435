/*
 * Adds newly generated keys to a keyset builder and turns the builder into a KeysetView. addKey
 * converts a template to key data, asks newKey for a Key whose random ID is not already in the
 * keyset, and appends that Key to the builder's message. Every public method locks on this
 * instance, so choosing an ID and appending a key from different threads don't interleave.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Iterator;

public final class KeysetManager {
    public final KeysetProto.Builder keysetBuilder;

    public KeysetManager(KeysetProto.Builder builder) {
        this.keysetBuilder = builder;
    }

    @Deprecated
    public final synchronized void addKey(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        KeysetProto.Key newKey;
        synchronized (this) {
            newKey = newKey(KeyTemplateConverter.toKeyData(keyTemplate), keyTemplate.getOutputPrefixType());
        }
        // ensureMutable has to run before each direct write to the builder's message.
        this.keysetBuilder.ensureMutable();
        ((KeysetProto) this.keysetBuilder.message).addKey(newKey);
    }

    public final synchronized KeysetView getKeysetHandle() {
        return KeysetView.fromKeyset(this.keysetBuilder.build());
    }

    public final synchronized KeysetProto.Key newKey(KeyDataProto keyData, OutputPrefix outputPrefixType) throws GeneralSecurityException {
        int keyId;
        synchronized (this) {
            // IDs are drawn until one matches no key already in the builder; a duplicate is
            // retried rather than rejected.
            do {
                keyId = RandomKeyIds.randInt();
            } while (containsKeyId(keyId));
        }
        // This check runs after the ID is chosen; an unknown prefix type throws before anything is
        // added to the keyset.
        if (outputPrefixType == OutputPrefix.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        ProtoMessage.Builder keyBuilder = KeysetProto.Key.newBuilder();
        keyBuilder.ensureMutable();
        ((KeysetProto.Key) keyBuilder.message).setKeyData(keyData);
        keyBuilder.ensureMutable();
        ((KeysetProto.Key) keyBuilder.message).setKeyId(keyId);
        keyBuilder.ensureMutable();
        ((KeysetProto.Key) keyBuilder.message).setStatusEnabled();
        keyBuilder.ensureMutable();
        ((KeysetProto.Key) keyBuilder.message).setOutputPrefixType(outputPrefixType);
        return (KeysetProto.Key) keyBuilder.build();
    }

    public final boolean containsKeyId(int keyId) {
        synchronized (this) {
            Iterator it = Collections.unmodifiableList(((KeysetProto) this.keysetBuilder.message).getKeyList()).iterator();
            while (it.hasNext()) {
                if (((KeysetProto.Key) it.next()).getKeyId() == keyId) {
                    return true;
                }
            }
            return false;
        }
    }
}
