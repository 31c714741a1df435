/*
 * Records thread context elements and their saved values in parallel fixed-size arrays, then
 * restores them on a given context in reverse order of appending.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadLocalValues {
    public final CoroutineContext context;
    private final Object[] values;
    private final ThreadContextElement[] elements;
    /**
     * Next free slot; appending past capacity throws ArrayIndexOutOfBoundsException.
     */
    private int index;

    public ThreadLocalValues(CoroutineContext coroutineContext, int capacity) {
        this.context = coroutineContext;
        this.values = new Object[capacity];
        this.elements = new ThreadContextElement[capacity];
    }

    public final void append(ThreadContextElement<?> threadContextElement, Object obj) {
        Object[] objArr = this.values;
        int i = this.index;
        objArr[i] = obj;
        this.elements[i] = threadContextElement;
        this.index = i + 1;
    }

    // Restores the elements in the reverse order of appending.
    public final void restore(CoroutineContext coroutineContext) {
        // Starts from the last array slot rather than from index, so every slot up to capacity
        // must be filled before restoring; capacity 3 restores slots 2, 1, 0, and capacity 0
        // returns at once.
        int arrayLength = this.elements.length - 1;
        if (arrayLength < 0) {
            return;
        }
        while (true) {
            int i = arrayLength - 1;
            ThreadContextElement threadContextElement = this.elements[arrayLength];
            threadContextElement.restoreThreadContext(coroutineContext, this.values[arrayLength]);
            if (i < 0) {
                return;
            } else {
                arrayLength = i;
            }
        }
    }
}
