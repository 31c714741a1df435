package unnamed;

/**
 * Collector that fails on the first emitted value by rethrowing the stored error, checked or not.
 */
public final class ThrowingFlowCollector implements ValueCollector<Object> {
    public final Throwable error;

    public ThrowingFlowCollector(Throwable th) {
        this.error = th;
    }

    @Override
    public final Object emit(Object obj, ContinuationFrame<? super UnitValue> frame) {
        throw sneakyThrow(this.error);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
