package unnamed;

import java.util.Iterator;

public final class FloatArrayIterable implements Iterable<Float>, MapEntryMarker {
    public final float[] values;

    public FloatArrayIterable(float[] fArr) {
        this.values = fArr;
    }

    @Override
    public final Iterator<Float> iterator() {
        return new FloatArrayIterator(this.values);
    }
}
