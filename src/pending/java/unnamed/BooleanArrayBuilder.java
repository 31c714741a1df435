/*
 * Growable boolean buffer: ensureCapacity reallocates the backing array, and build returns a copy
 * trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends ArrayBuilder<boolean[]> {
    public boolean[] elements;
    public int size;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.elements, this.size);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        boolean[] current = this.elements;
        if (current.length < requiredCapacity) {
            // Doubles the length, or jumps straight to the request if that is larger: length 4
            // needing 5 gives 8, and needing 20 gives 20.
            int newSize = current.length * 2;
            if (requiredCapacity >= newSize) {
                newSize = requiredCapacity;
            }
            this.elements = Arrays.copyOf(current, newSize);
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
