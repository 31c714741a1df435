/*
 * Coroutine dispatcher helpers. checkParallelism fails for any level below 1, so 0 fails and 1
 * passes. namedOrThis wraps the dispatcher in NamedDispatcher only when the name is non-null, and
 * otherwise returns it as is.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.NamedDispatcher;

public final class DispatcherSupport {
    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            ArgumentChecks.fail(StringFormatUtil.appendNumber(parallelism, "Expected positive parallelism level, but got "));
        }
    }

    public static final CoroutineDispatcher namedOrThis(CoroutineDispatcher context, String name) {
        if (name != null) {
            context = new NamedDispatcher(context, name);
        }
        return context;
    }
}
