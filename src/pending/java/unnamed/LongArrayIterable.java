package unnamed;

import java.util.Iterator;

/**
 * Wraps the array without copying it; each iterator() call starts a fresh pass.
 */
public final class LongArrayIterable implements Iterable<Long>, MapEntryMarker {
    public final long[] array;

    public LongArrayIterable(long[] jArr) {
        this.array = jArr;
    }

    @Override // java.lang.Iterable
    public final Iterator<Long> iterator() {
        return new LongArrayIterator(this.array);
    }
}
