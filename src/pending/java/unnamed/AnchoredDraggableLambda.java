package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;

/**
 * Adapts a one-argument call to the companion's b. The four captured values are passed first and
 * the call argument last.
 */
public final class AnchoredDraggableLambda implements l40 {
    public final l40 onTransition;
    public final a40 anchorsProvider;
    public final a40 velocityProvider;
    public final l40 onSettled;

    /**
     * The constructor takes its parameters in a different order from the one passed to b, so call
     * sites must follow this signature.
     */
    public AnchoredDraggableLambda(a40 anchorsProvider, l40 onTransition, l40 onSettled, a40 velocityProvider) {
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
