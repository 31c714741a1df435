/*
 * Holds a lazily set PolicyConfig together with a bytes form. setIfAbsent uses double-checked
 * locking on this object, so only the first value stored is kept.
 */
package unnamed;

public class LazyMessageField {
    public volatile PolicyConfig cachedValue;
    public volatile ProtoBytes cachedBytes;

    static {
        ExtensionLookup.getEmptyRegistry();
    }

    public final PolicyConfig setIfAbsent(PolicyConfig policyConfig) {
        // The fast path reads the volatile field without locking; once a value is set, the
        // argument is ignored and the stored value is returned.
        if (this.cachedValue == null) {
            synchronized (this) {
                // Checked again under the lock so that two racing callers cannot both store a
                // value.
                if (this.cachedValue == null) {
                    try {
                        // Never taken; it only makes the catch clause below legal.
                        if (false) {
                            throw (InvalidProtobufException) null;
                        }
                        this.cachedValue = policyConfig;
                        // The bytes form is set to ProtoBytes.EMPTY along with the value.
                        this.cachedBytes = ProtoBytes.EMPTY;
                    } catch (InvalidProtobufException e) {
                        this.cachedValue = policyConfig;
                        this.cachedBytes = ProtoBytes.EMPTY;
                    }
                }
            }
        }
        return this.cachedValue;
    }
}
