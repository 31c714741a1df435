/*
 * Flow collector that fails on its first value: every emit throws the stored error unchanged,
 * including a checked one, so a flow collected into it stops with that error.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingFlowCollector implements FlowCollector<Object> {
    public final Throwable error;

    public ThrowingFlowCollector(Throwable th) {
        this.error = th;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super kotlin.Unit> frame) {
        throw sneakyThrow(this.error);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
