/*
 * Base for read-only sets that supplies Set equality and hashing: equals compares sizes and then
 * calls containsAll, and hashCode sums element hashes through iterator(). The base iterator throws
 * UnsupportedOperationException, so a subclass has to supply its own iterator for hashCode to
 * return.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class ReadOnlySet<E> extends AbstractSetBase<E> implements Set<E> {
    public static final ReadOnlySet.Companion Companion = new ReadOnlySet.Companion();

    @Override // java.util.Set, java.util.Collection
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set thatSet = (Set) obj;
        Companion.getClass();
        // Equal size plus containing every element of the other set gives set equality;
        // containsAll alone would accept a smaller other set.
        if (size() != thatSet.size()) {
            return false;
        }
        return containsAll(thatSet);
    }

    @Override // java.util.Set, java.util.Collection
    public int hashCode() {
        int hashCode = 0;
        Companion.getClass();
        Iterator<E> iterator = iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Null elements add 0, so a set holding only null hashes to 0.
            hashCode += next == null ? 0 : next.hashCode();
        }
        return hashCode;
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final class Companion {
    }
}
