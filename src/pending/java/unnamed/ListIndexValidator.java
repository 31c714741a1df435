/*
 * Bounds-checks a Number index against the captured list through List.get, which throws when out
 * of range; otherwise returns null.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListIndexValidator implements Function1 {
    public final List items;

    public ListIndexValidator(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        this.items.get(index);
        return null;
    }
}
