/*
 * Pairs a fixed key and value as a read-only Map.Entry. The Kotlin mapped marker lets Kotlin code
 * treat it as a read-only entry.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Key and value are fixed at construction; setValue always throws UnsupportedOperationException.
 */
public final class ImmutableMapEntry<K, V> implements Map.Entry<K, V>, KMappedMarker {

    /**
     * Public and final, so callers can read the key directly as well as through getKey.
     */
    public final K key;

    public final V value;

    public ImmutableMapEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final V setValue(V newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
