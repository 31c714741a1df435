/*
 * Lets a float array be used as an Iterable of boxed Float; each iterator() call returns a new
 * FloatArrayIterator over the array reference kept by the constructor.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FloatArrayIterable implements Iterable<Float>, KMappedMarker {
    public final float[] values;

    public FloatArrayIterable(float[] fArr) {
        this.values = fArr;
    }

    @Override
    public final Iterator<Float> iterator() {
        return new FloatArrayIterator(this.values);
    }
}
