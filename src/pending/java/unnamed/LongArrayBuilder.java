/*
 * Holds a long array with a used count, grows it on demand and builds a copy trimmed to that
 * count.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends GrowableArrayBuilder<long[]> {
    public long[] data;
    public int size;
    
    @Override
    public final void ensureCapacity(final int requiredCapacity) {
        final long[] data = this.data;
        if (data.length < requiredCapacity) {
            // Grows to the larger of double the length and the request: length 4 needing 5 gives
            // 8, and needing 20 gives 20.
            final int doubled = data.length * 2;
            this.data = Arrays.copyOf(data, requiredCapacity < doubled ? doubled : requiredCapacity);
        }
    }
    
    @Override
    public final int getSize() {
        return this.size;
    }
    
    @Override
    public final long[] build() {
        final long[] data = this.data;
        final int size = this.size;
        // The result's length equals size, and later writes to data do not change it.
        return Arrays.copyOf(data, size);
    }
}
