/*
 * A ViewModel holding an untyped, insertion-ordered map of entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EntryStore extends ViewModel {
    public final LinkedHashMap entries = new LinkedHashMap();
}
