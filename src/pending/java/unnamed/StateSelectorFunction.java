/*
 * Wraps a Compose State and a kind byte as a zero-argument function. invoke passes the state to
 * one of three static helpers chosen by the kind and returns that helper's result.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class StateSelectorFunction implements Function0 {
    public final byte kind;
    public final State state;
    public StateSelectorFunction(State state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        State state = this.state;
        // Only 0 and 1 are matched explicitly; every other kind, including negative bytes, uses
        // the NavigationItemKt branch.
        switch (kind) {
            case (byte) 0: {
                return LazyLayoutKt.b(state);
            }
            case (byte) 1: {
                return LazyStaggeredGridItemProviderKt.b(state);
            }
            default: {
                return NavigationItemKt.m(state);
            }
        }
    }
}
