/*
 * Holds one item-content function and forwards it, with the item scope, index, composer and flags,
 * to a library item body. Because both fields are final, every call goes to the same branch with
 * the same content, so the layout is fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Passes item content to one of three library bodies by variant: 0 and 1 for lazy lists, any other
 * value for staggered grids. Index and flags arrive boxed as Number.
 */
public final class LazyItemLambda implements Function4 {
    /**
     * Any negative byte or any value above 1 selects the staggered-grid branch.
     */
    public final byte variant;

    public final Function3 content;

    public LazyItemLambda(Function3 content, byte variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                // The order differs from invoke's own: content goes first, followed by scope,
                // unboxed index, composer and unboxed flags.
                return LazyListIntervalContent.f(this.content, (LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
            case 1:
                return LazyListScope.b(this.content, (LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
            default:
                return LazyStaggeredGridIntervalContent.d(this.content, (LazyStaggeredGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        }
    }
}
