/*
 * Wraps an array as a fixed, read-only Collection. Every mutator throws
 * UnsupportedOperationException, while queries read the array directly. The readOnly flag affects
 * only toArray(), where it decides whether the backing array may be returned without a copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyArrayList<T> implements Collection<T>, KMappedMarker {
    public final boolean readOnly;

    /**
     * Stored by reference, so later writes to this array by its owner are visible through contains
     * and the iterator.
     */
    public final T[] items;

    public ReadOnlyArrayList(T[] items, boolean readOnly) {
        this.items = items;
        this.readOnly = readOnly;
    }

    public final boolean add(T element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection<? extends T> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        return ArraysKt.contains(this.items, element);
    }

    /**
     * Empty input returns true at once. Otherwise each element is searched for with a linear scan
     * of items, stopping at the first miss, so the cost grows with the product of the two sizes.
     */
    public final boolean containsAll(Collection<?> collection) {
        Iterable elements = (Iterable) collection;
        if (((Collection) elements).isEmpty()) {
            return true;
        } else {
            Iterator iterator = elements.iterator();
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                Object it = iterator.next();
                if (!ArraysKt.contains(this.items, it)) {
                    return false;
                }
            } while (true);
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.items.length == 0;
    }

    public final Iterator<T> iterator() {
        return ArrayIteratorKt.iterator(this.items);
    }

    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean retainAll(Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.items.length;
    }

    @Override
    public final Object[] toArray() {
        T[] array = this.items;
        // The backing array can be handed out directly only when it is exactly Object[].
        if (this.readOnly && array.getClass().equals(Object[].class)) {
            return array;
        }
        // Otherwise the elements are copied into a plain Object[]. For example, a String[] backing
        // array is copied even when readOnly is set, so storing an Integer into the result cannot
        // throw ArrayStoreException. A wrapper with readOnly false never hands out its array.
        Object[] copy = Arrays.copyOf(array, array.length, Object[].class);
        return copy;
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        return (T[]) CollectionToArray.toArray(this, array);
    }
}
