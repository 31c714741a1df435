/*
 * Accumulates single elements and spread sources into an ArrayList, flattening arrays,
 * collections, iterables and iterators into their elements.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class SpreadBuilder {
    // Either the list being built or the wrapped stream, depending on the constructor.
    public final Object items;
    
    /**
     * Only this constructor creates the list. add and addSpread cast items to ArrayList, so they
     * need an instance built here.
     */
    public SpreadBuilder(final int size) {
        super();
        this.items = new ArrayList<>(size);
    }
    
    public SpreadBuilder(ByteArrayInputStream inputStream) {
        this.items = inputStream;
    }
    
    public void add(Object element) {
        ((ArrayList)this.items).add(element);
    }
    
    public void addSpread(Object spread) {
        ArrayList list = (ArrayList)this.items;
        // A null spread is skipped, not treated as an error.
        if (spread == null) {
            return;
        }
        // Only Object arrays match; a primitive array reaches the final check and throws.
        if (spread instanceof Object[]) {
            if (((Object[])spread).length > 0) {
                // Reserves room once before copying; empty arrays are skipped.
                list.ensureCapacity(list.size() + ((Object[])spread).length);
                Collections.addAll(list, (Object[])spread);
            }
            return;
        }
        // Checked before Iterable because every Collection is one; addAll copies all elements in
        // one call.
        if (spread instanceof Collection) {
            list.addAll((Collection)spread);
            return;
        }
        if (spread instanceof Iterable) {
            for (Object element : (Iterable)spread) {
                list.add(element);
            }
            return;
        }
        // Any other type, such as a Map or a String, throws with its class in the message.
        if (!(spread instanceof Iterator)) {
            throw new UnsupportedOperationException("Don't know how to spread " + spread.getClass());
        }
        final Iterator iterator = (Iterator)spread;
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
    }
}
