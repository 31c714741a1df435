/*
 * Declares a List that also accepts ByteString observers and offers copy, snapshot and element
 * lookup.
 */
package unnamed;

import java.util.List;

public interface TrackableList extends List {
    void addObserver(ByteString observer);

    TrackableList copy();

    List<?> getSnapshot();

    Object getElement(int index);
}
