/*
 * A protocol buffer message with an int version (field 1) and a ConfigParams params (field 2). One
 * DEFAULT_INSTANCE is registered when the class loads and serves as the prototype for builders and
 * parsing. runOperation answers the base class's requests by operation ordinal, returning schema
 * info, new instances, builders, the default instance or a lazily created parser.
 */
package unnamed;

public final class VersionedConfig extends ProtoMessage<VersionedConfig, VersionedConfig.Builder> implements VersionedConfigOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Created on the first parser request in runOperation and shared after that; it is volatile,
     * so other threads see the finished parser.
     */
    private static volatile ProtoParser<VersionedConfig> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedConfig DEFAULT_INSTANCE = new VersionedConfig();
    private ConfigParams params_;
    private int version_;

    static {
        ProtoMessage.registerDefaultInstance(VersionedConfig.class, DEFAULT_INSTANCE);
    }

    public static VersionedConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedConfig.Builder newBuilder() {
        return (VersionedConfig.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Delegates to ProtoMessage.parseMessage with the default instance as the prototype.
     */
    public static VersionedConfig parseFrom(ProtoBytes byteString, ExtensionLookup extensionRegistry) throws InvalidProtobufException {
        return ProtoMessage.parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final ConfigParams getParams() {
        ConfigParams configParams = this.params_;
        // An unset params field reads as ConfigParams.getDefaultInstance() instead of null.
        return configParams == null ? ConfigParams.getDefaultInstance() : configParams;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setParams(ConfigParams configParams) {
        // A null argument throws NullPointerException here rather than clearing the field.
        configParams.getClass();
        this.params_ = configParams;
    }

    public final void clearVersion() {
        // 0 is also what getVersion returns when version was never set.
        this.version_ = 0;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return findDefaultInstance();
    }

    @Override
    public final ProtoMessage.Builder newBuilderForType() {
        return makeBuilder();
    }

    @Override
    public final Object runOperation(ProtoMessage.Operation operation) {
        // The ordinal order of ProtoMessage.Operation decides which value each case returns, so
        // reordering that enum changes every answer here.
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] fields = {"version_", "params_"};
                    VersionedConfig instance = DEFAULT_INSTANCE;
                    return new MessageSchemaInfo(instance, "", fields);
                }
            case 3:
                return new VersionedConfig();
            case 4:
                return new VersionedConfig.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    ProtoParser<VersionedConfig> protoParser = PARSER;
                    // Double-checked creation: the class lock is taken only while no parser
                    // exists, and the second read under the lock stops two threads from each
                    // making a parser.
                    if (protoParser == null) {
                        ProtoParser created;
                        synchronized (VersionedConfig.class) {
                            created = PARSER;
                            if (created == null) {
                                created = new ProtoMessage.DefaultParser<>();
                                PARSER = created;
                            }
                        }
                        return created;
                    }
                    return protoParser;
                }
            default:
                // Unknown operations go to ProtoErrors.unsupportedOperation; null is returned only
                // if that call returns normally.
                ProtoErrors.unsupportedOperation();
                return null;
        }
    }

    public static final class Builder extends ProtoMessage.Builder<VersionedConfig, VersionedConfig.Builder> implements VersionedConfigOrBuilder {
        public Builder() {
            super(VersionedConfig.getDefaultInstance());
        }

        @Override
        public final ProtoMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final ProtoMessage buildMessage() {
            // Returns buildPartial's result directly, with no separate initialization check.
            return buildPartial();
        }
    }
}
