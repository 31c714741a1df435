/*
 * Presents a BuilderMap's entries as a set backed by that map, so size, emptiness, clearing and
 * membership checks all read or change the map itself. Adding entries is refused, while bulk
 * removals pass the map's mutability check first.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView<K, V> extends MutableSetBase {
    public final BuilderMap<K, V> map;

    public EntrySetView(BuilderMap<K, V> map) {
        this.map = map;
    }

    @Override
    public int getSize() {
        return map.size;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean containsAll(Collection elements) {
        return this.map.containsAllEntries(elements);
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection elements) {
        // The mutability check runs before the inherited removal loop touches any entry.
        this.map.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        this.map.checkIsMutable();
        return super.retainAll(elements);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        BuilderMap<K, V> map = this.map;
        return new BuilderMap.EntryIterator<>(map);
    }
}
