/*
 * Lets other coroutines run by requeuing the current continuation, returning Unit when it does not
 * suspend or the suspended marker once the continuation has been handed to a dispatcher.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.YieldContext;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class YieldKt {

    public static final Object yield(Continuation<? super Unit> continuation) {
        CoroutineContext context = continuation.getContext();
        // Cancellation is checked first, so a cancelled job throws here instead of yielding.
        JobKt.ensureActive(context);
        Continuation fragment = CoroutineHelpers.intercepted(continuation);
        DispatchedContinuation dispatched = (fragment instanceof DispatchedContinuation ? (DispatchedContinuation) fragment : null);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Without a DispatchedContinuation there is no dispatcher to yield to, so the call returns
        // at once.
        if (dispatched == null) {
            return Unit.INSTANCE;
        }
        if (dispatched.dispatcher.isDispatchNeeded(context)) {
            Unit unit = Unit.INSTANCE;
            dispatched.dispatchYield$kotlinx_coroutines_core(context, unit);
            return suspended;
        } else {
            // The YieldContext marker lets an unconfined dispatcher flag itself; then the
            // undispatched path decides, and only its true result suspends.
            YieldContext yieldContext = new YieldContext();
            dispatched.dispatchYield$kotlinx_coroutines_core(context.plus(yieldContext), Unit.INSTANCE);
            if (yieldContext.dispatcherWasUnconfined) {
                if (DispatchedContinuationKt.yieldUndispatched(dispatched)) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            return suspended;
        }
    }
    
}
