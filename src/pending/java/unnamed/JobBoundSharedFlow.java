/*
 * Wraps a SharedFlow together with a Job. collect and getReplayCache forward to the wrapped flow,
 * and fuse applies the shared-flow fusion rules to the wrapper itself.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class JobBoundSharedFlow<T> implements SharedFlow<T>, CancellableFlow<T>, FusibleFlow<T> {

    public JobBoundSharedFlow(SharedFlow<? extends T> sharedFlow, Job job) {
        // The unchecked cast narrows SharedFlow<? extends T> to SharedFlow<T>; it holds because
        // the wrapper only reads values out of the delegate.
        this.delegate = (SharedFlow<T>) sharedFlow;
        this.job = job;
    }

    @Override
    public Object collect(FlowCollector<? super T> flowCollector,
                          Continuation<?> continuation) {
        // Collection is handed straight to the delegate, so suspension and cancellation behave as
        // in the wrapped flow.
        return delegate.collect(flowCollector, continuation);
    }

    @Override
    public List<T> getReplayCache() {
        return delegate.getReplayCache();
    }

    @Override
    public Flow<T> fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // Passes this wrapper rather than the delegate to fuseSharedFlow.
        return SharedFlowKt.fuseSharedFlow(this, coroutineContext, i, bufferOverflow);
    }

    private final SharedFlow<T> delegate;
    private final Job job;
}
