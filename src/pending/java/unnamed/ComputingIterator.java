/*
 * Lazily computing iterator that caches one element at a time. hasNext asks computeNext for a
 * value only when none is held, and next hands out the cached value and resets the state so the
 * following call computes again. computeNext casts this to CircularBufferIterator, so it works
 * only for that subclass; it reads from the ring's buffer starting at index, wrapping at capacity,
 * until count reaches zero.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

// state: 0 = not computed, 1 = value ready, 2 = done, 3 = failed
public abstract class ComputingIterator<T> implements Iterator<T>, KMappedMarker {

    // Advances the circular buffer iterator and reports whether a value is ready
    public final boolean computeNext() {
        // Marked failed first, so if the cast or the buffer read throws, the iterator stays failed
        // and hasNext returns false with a warning.
        state = 3;
        CircularBufferIterator iterator = (CircularBufferIterator) this;
        int count = iterator.count;
        if (count == 0) {
            iterator.state = 2;
        } else {
            CircularBuffer ring = iterator.ring;
            Object[] buffer = ring.buffer;
            int index = iterator.index;
            iterator.nextValue = buffer[index];
            iterator.state = 1;
            // Wraps at the end of the ring: with capacity 4, index 3 reads buffer[3] and moves
            // index to 0.
            iterator.index = (index + 1) % ring.capacity;
            count--;
            iterator.count = count;
        }
        return state == 1;
    }

    @Override
    public final boolean hasNext() {
        switch (state) {
            case 0:
                return computeNext();
            case 1:
                return true;
            case 2:
                return false;
            default:
                DebugLogger.warn("hasNext called when the iterator is in the FAILED state.");
                return false;
        }
    }

    @Override
    public final T next() {
        if (state == 1) {
            state = 0;
            return nextValue;
        }
        // A done iterator skips computing; otherwise next computes the value itself, so it works
        // without a prior hasNext call.
        if (state != 2 && computeNext()) {
            state = 0;
            return nextValue;
        }
        PathBuilderHelpers.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public byte state;
    public T nextValue;
}
