/*
 * Turns an Integer argument into a call on one of two interval content helpers, chosen by the
 * stored kind byte, with the stored target passed after the index.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;

import kotlin.jvm.functions.Function1;

public final class LazyIntervalLambda implements Function1 {
    public final byte kind;
    public final Object target;

    public LazyIntervalLambda(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 builds list content. Any other kind falls through to the staggered grid.
            case 0:
                // The argument must be a non-null Integer, or the cast or unboxing throws before
                // either helper runs.
                int i = ((Integer) obj).intValue();
                return LazyListIntervalContent.g(i, this.target);
            default:
                int i2 = ((Integer) obj).intValue();
                return LazyStaggeredGridIntervalContent.e(i2, this.target);
        }
    }
}
