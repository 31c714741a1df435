/*
 * Exposes the process-wide coroutine dispatchers as static getters and offers one call that stops
 * the background ones.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineDispatchers {
    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();
    /**
     * Default and Unconfined are captured once when the class loads, while getIO and getMain read
     * their singletons on each call.
     */
    private static final CoroutineDispatcher Default = DefaultSchedulerDispatcher.INSTANCE;
    private static final CoroutineDispatcher Unconfined = UnconfinedDispatcher.INSTANCE;

    private CoroutineDispatchers() {
    }

    public static final CoroutineDispatcher getDefault() {
        return Default;
    }

    public static void getDefault$annotations() {
    }

    public static final CoroutineDispatcher getIO() {
        return IoDispatcher.INSTANCE;
    }

    public static void getIO$annotations() {
    }

    public static final MainCoroutineDispatcher getMain() {
        return MainDispatcherHolder.dispatcher;
    }

    public static void getMain$annotations() {
    }

    public static final CoroutineDispatcher getUnconfined() {
        return Unconfined;
    }

    public static void getUnconfined$annotations() {
    }

    /**
     * Shuts down the executor thread first and then the default scheduler.
     */
    public final void shutdown() {
        DefaultExecutorThread.INSTANCE.shutdown();
        DefaultSchedulerDispatcher.INSTANCE.shutdown$kotlinx_coroutines_core();
    }
}
