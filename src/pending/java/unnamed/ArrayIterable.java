/*
 * Wraps an object array as an Iterable whose iterators walk the stored array reference in index
 * order.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterable implements Iterable<Object>, KMappedMarker {
    public final Object[] items;

    public ArrayIterable(Object[] objArr) {
        this.items = objArr;
    }

    @Override
    public final Iterator<Object> iterator() {
        return ArrayIteratorKt.iterator(this.items);
    }
}
