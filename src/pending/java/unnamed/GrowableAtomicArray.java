/*
 * Array of atomically accessed slots that grows on writes past its end. get returns null beyond
 * the current length, and setSynchronized either stores in place or copies everything into a
 * larger AtomicReferenceArray and then publishes it through the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray<T> {

    public GrowableAtomicArray(int initialCapacity) {
        this.array = new AtomicReferenceArray<>(initialCapacity);
    }

    public final int currentLength() {
        return this.array.length();
    }

    public final T get(int index) {
        AtomicReferenceArray<T> arr = this.array;
        // Indexes past the end read as null instead of throwing; a negative index still makes
        // AtomicReferenceArray throw.
        if (index < arr.length()) {
            return arr.get(index);
        }
        return null;
    }

    public final void setSynchronized(int index, T value) {
        AtomicReferenceArray<T> arr = this.array;
        int length = arr.length();

        if (index < length) {
            // Capacity sufficient: write directly
            arr.set(index, value);
        } else {
            // Capacity insufficient: expand buffer
            int newCapacity = Math.max(index + 1, length * 2);
            // Growth at least doubles: length 4 with index 10 gives max(11, 8) = 11 slots, while
            // length 4 with index 5 gives 8.
            AtomicReferenceArray<T> newArr = new AtomicReferenceArray<>(newCapacity);

            // Copy old state to new buffer
            for (int i = 0; i < length; i++) {
                newArr.set(i, arr.get(i));
            }

            // Set new value at requested index
            newArr.set(index, value);

            // Publish new buffer reference
            this.array = newArr;
        }
    }

    /**
     * Volatile, so a buffer swapped in by setSynchronized becomes visible to get and currentLength
     * on other threads.
     */
    private volatile AtomicReferenceArray<T> array;
}
