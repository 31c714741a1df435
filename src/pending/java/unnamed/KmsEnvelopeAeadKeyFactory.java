/*
 * Creates envelope AEAD key messages from their format messages. parseKeyFormat decodes format
 * bytes with an empty extension registry. validateKeyFormat accepts a format only when its KEK URI
 * is non-empty and it has a DEK template. createKey builds a key that embeds the whole format as
 * its params and stamps the current version.
 */
package unnamed;

public final class KmsEnvelopeAeadKeyFactory extends unnamed.KeyTypeHandler.FormatFactory<EnvelopeAeadKeyFormat, EnvelopeAeadKey> {
    @Override
    public final unnamed.PolicyConfig createKey(unnamed.PolicyConfig keyFormat) {
        unnamed.EnvelopeAeadKeyFormat format = (EnvelopeAeadKeyFormat) keyFormat;
        unnamed.LiteMessage.Builder keyDataBuilder = unnamed.EnvelopeAeadKey.newBuilder();
        // Each copyOnWrite comes before a direct write to builder.message, so the builder works on
        // its own copy before a setter changes it.
        keyDataBuilder.copyOnWrite();
        ((unnamed.EnvelopeAeadKey) keyDataBuilder.message).setParams(format);
        keyDataBuilder.copyOnWrite();
        ((unnamed.EnvelopeAeadKey) keyDataBuilder.message).setCurrentVersion();
        EnvelopeAeadKey key = (EnvelopeAeadKey) keyDataBuilder.build();
        unnamed.PolicyConfig result = key;
        return result;
    }

    @Override
    public final void validateKeyFormat(unnamed.PolicyConfig keyFormat) {
        unnamed.EnvelopeAeadKeyFormat format = (EnvelopeAeadKeyFormat) keyFormat;
        // Both conditions must hold; an empty URI or a missing template reaches the fail call with
        // one shared message.
        if (!format.getKekUri().isEmpty() && format.hasDekTemplate()) {
            return;
        }
        DefaultTextSizeProvider.fail("invalid key format: missing KEK URI or DEK template");
    }

    @Override
    public final unnamed.PolicyConfig parseKeyFormat(ByteString bytes) throws unnamed.InvalidMessageException {
        unnamed.PolicyConfig format = unnamed.EnvelopeAeadKeyFormat.parseFrom(bytes, ExtensionRegistries.empty());
        return format;
    }

    public KmsEnvelopeAeadKeyFactory(Class formatClass) {
        super(formatClass);
    }
}
