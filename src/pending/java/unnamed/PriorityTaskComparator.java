/*
 * Orders prefetch priority tasks by delegating each comparison to a static helper on the prefetch
 * scheduler. Both arguments must be PriorityTask, or the casts throw ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.PriorityTask;

import java.util.Comparator;

public final class PriorityTaskComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return AndroidPrefetchScheduler.a((PriorityTask) obj, (PriorityTask) obj2);
    }
}
