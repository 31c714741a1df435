/*
 * Extends LazyField2 with map-entry wrappers and value-based Object methods. EntryIterator passes
 * entries through from a delegate iterator, but wraps any entry whose value is a LazyField in a
 * LazyEntry. LazyEntry.getValue resolves the field through getValue(null), and setValue stores a
 * PolicyConfig straight into the field's caches. equals, hashCode and toString all work on the
 * resolved value, so a LazyField is equal to whatever its resolved value is equal to.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class LazyField extends LazyField2 {

    public static final class EntryIterator<K> implements Iterator {
        public Iterator<Map.Entry<K, Object>> delegate;

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return this.delegate.hasNext();
        }

        @Override // java.util.Iterator
        public final Object next() {
            Map.Entry<K, Object> next = this.delegate.next();
            // An entry with a plain value is returned as the delegate's own entry; only entries
            // holding a LazyField are wrapped.
            if (!(next.getValue() instanceof LazyField)) {
                return next;
            }
            LazyEntry lazyEntry = new LazyEntry<>();
            lazyEntry.entry = next;
            return lazyEntry;
        }

        @Override // java.util.Iterator
        public final void remove() {
            this.delegate.remove();
        }
    }

    public static final class LazyEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyField> entry;

        @Override // java.util.Map.Entry
        public final K getKey() {
            return this.entry.getKey();
        }

        @Override // java.util.Map.Entry
        public final Object getValue() {
            LazyField value = this.entry.getValue();
            if (value == null) {
                return null;
            }
            // The value is resolved on each call, so callers see the field's value and never the
            // LazyField itself.
            return value.getValue(null);
        }

        @Override // java.util.Map.Entry
        public final Object setValue(Object obj) {
            // A value that is not a PolicyConfig is logged and refused; null is returned and the
            // entry is left unchanged.
            if (!(obj instanceof PolicyConfig)) {
                DebugLogger.error("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
                return null;
            }
            LazyField value = this.entry.getValue();
            PolicyConfig newValue = (PolicyConfig) obj;
            PolicyConfig previousValue = value.cachedValue;
            // cachedBytes is cleared together with setting the new cachedValue, so the two caches
            // cannot describe different values.
            value.cachedBytes = null;
            value.cachedValue = newValue;
            // This returns the earlier cached object, which is null if the field had no cached
            // value.
            return previousValue;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return getValue(null).equals(obj);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getValue(null).hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return getValue(null).toString();
    }
}
