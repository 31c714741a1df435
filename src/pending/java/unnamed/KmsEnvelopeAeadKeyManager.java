/*
 * Key-type handler for envelope AEAD keys. It names the key type, supplies
 * KmsEnvelopeAeadKeyFactory for new keys, and parses stored keys with an empty extension registry.
 * It validates a key by its version alone. The material type is REMOTE, which fits keys that, as
 * the factory builds them, hold only format params and a version.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends unnamed.KeyTypeHandler<EnvelopeAeadKey> {
    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override
    public final unnamed.KeyTypeHandler.FormatFactory<EnvelopeAeadKeyFormat, EnvelopeAeadKey> keyFactory() {
        return new unnamed.KmsEnvelopeAeadKeyFactory(unnamed.EnvelopeAeadKeyFormat.class);
    }

    @Override
    public final unnamed.KeyDataInfo.MaterialType keyMaterialType() {
        return unnamed.KeyDataInfo.MaterialType.REMOTE;
    }

    @Override
    public final void validateKey(unnamed.PolicyConfig key) throws GeneralSecurityException {
        unnamed.KeyValidators.checkVersion(((unnamed.EnvelopeAeadKey) key).getVersion());
    }

    @Override
    public final unnamed.PolicyConfig parseKey(ByteString bytes) throws unnamed.InvalidMessageException {
        unnamed.PolicyConfig key = unnamed.EnvelopeAeadKey.parseFrom(bytes, ExtensionRegistries.empty());
        return key;
    }

    public KmsEnvelopeAeadKeyManager(Class keyClass, unnamed.PrimitiveProvider[] providers) {
        super(keyClass, providers);
    }
}
