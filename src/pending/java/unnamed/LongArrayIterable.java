/*
 * Wraps a long array as an Iterable of boxed Longs; each iterator call hands back a new
 * LongArrayIterator over the same array, so every loop starts at the first element.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongArrayIterable implements Iterable<Long>, KMappedMarker {
    public final long[] array;

    public LongArrayIterable(long[] jArr) {
        this.array = jArr;
    }

    @Override // java.lang.Iterable
    public final Iterator<Long> iterator() {
        return new LongArrayIterator(this.array);
    }
}
