/*
 * Wraps one captured state and passes it to one of three library helpers chosen by kind, returning
 * that helper's result.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.material.ripple.RippleIndicationInstance;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambdas that read from a captured state, selected by kind.
 */
public final class StateSupplier implements Function0 {
    /**
     * 0 selects the grid helper and 1 the navigation-bar helper; any other value, negative ones
     * included, selects the ripple helper.
     */
    public final byte kind;
    public final State state;

    public StateSupplier(State state, byte kind) { this.kind = kind; this.state = state; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return LazyGridItemProviderKt.a(state);
            case 1: return NavigationBarKt.i(state);
            default: return RippleIndicationInstance.a(state);
        }
    }
}
