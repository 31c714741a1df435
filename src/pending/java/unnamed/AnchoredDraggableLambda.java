/*
 * Captures four callbacks at construction. When invoked with one argument, it forwards them and
 * that argument to a static helper on the AnchoredDraggableState companion and returns whatever
 * that helper returns.
 */
package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnchoredDraggableLambda implements Function1 {
    public final Function1 onTransition;
    public final Function0 anchorsProvider;
    public final Function0 velocityProvider;
    public final Function1 onSettled;

    /**
     * The constructor takes its parameters in a different order from the one used at invocation,
     * where onTransition goes first and anchorsProvider second.
     */
    public AnchoredDraggableLambda(Function0 anchorsProvider, Function1 onTransition, Function1 onSettled, Function0 velocityProvider) {
        this.onTransition = onTransition;
        this.anchorsProvider = anchorsProvider;
        this.velocityProvider = velocityProvider;
        this.onSettled = onSettled;
    }

    @Override
    public final Object invoke(Object obj) {
        return AnchoredDraggableState.Companion.b(
                this.onTransition,
                this.anchorsProvider,
                this.velocityProvider,
                this.onSettled,
                obj
        );
    }
}
