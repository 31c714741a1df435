/*
 * Function1 that passes a nested prefetch scope to a lazy-layout state's prefetch helper, together
 * with the captured scrollable state and item index. The state's class must agree with kind, or
 * the cast throws ClassCastException. The index is passed through unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PrefetchScopeInvoker implements Function1 {
    public final byte kind;

    public final androidx.compose.foundation.gestures.ScrollableState state;

    public final int index;

    public PrefetchScopeInvoker(androidx.compose.foundation.gestures.ScrollableState state, int index, byte kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope) {
        // Kind 0 is a grid state, anything else a list state.
        switch (this.kind) {
            case 0 -> {
                return androidx.compose.foundation.lazy.grid.LazyGridState.b((androidx.compose.foundation.lazy.grid.LazyGridState) this.state, this.index, (androidx.compose.foundation.lazy.layout.NestedPrefetchScope) scope);
            }
            default -> {
                return androidx.compose.foundation.lazy.LazyListState.d((androidx.compose.foundation.lazy.LazyListState) this.state, this.index, (androidx.compose.foundation.lazy.layout.NestedPrefetchScope) scope);
            }
        }
    }
}
