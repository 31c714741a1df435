/*
 * Builds coroutines in the manner of the kotlinx.coroutines builders. async and launch merge the
 * caller's context into the scope's context, then choose a lazy or an eager coroutine object by
 * the start mode, and start that object with the block. runOn passes its dispatcher to
 * runWithContext. runWithContext runs a block under a merged context and takes one of three paths,
 * chosen by comparing that context with the caller's.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private const val UNDECIDED = 0
private const val SUSPENDED = 1
private const val RESUMED = 2

fun <T> async(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    val newContext = scope.newCoroutineContext(context)
    // A lazy start gives the block to the coroutine object itself, while an eager one gets the
    // block only through start below.
    val coroutine = if (start.isLazy) LazyDeferredCoroutine(newContext, block) else DeferredCoroutine<T>(newContext, true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

suspend inline fun <T> CoroutineDispatcher.runOn(
    noinline block: suspend CoroutineScope.() -> T
): T = runWithContext(this, block)

fun launch(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = scope.newCoroutineContext(context)
    val coroutine = if (start.isLazy) LazyStandaloneCoroutine(newContext, block) else StandaloneCoroutine(newContext, true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

suspend fun <T> runWithContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    // The lambda returns either the block's value, when the block finishes without suspending, or
    // the suspension marker, in which case uCont is resumed later.
    return suspendCoroutineUninterceptedOrReturn { uCont: Continuation<T> ->
        val oldContext = uCont.context

        val newContext = oldContext.newCoroutineContext(context)
        // This throws at once if the merged context's job is already cancelled, before any path
        // starts the block.
        newContext.ensureActive()
        // When the contexts are identical, the block starts in the caller's thread right away,
        // with no dispatch.
        if (newContext == oldContext) {
            val coroutine = ScopeCoroutine(newContext, uCont)
            coroutine.startUndispatchedOrReturn(coroutine, block)
        } else {
            // Same dispatcher: run undispatched, but with the new thread context applied
            if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                val coroutine = UndispatchedCoroutine(newContext, uCont)
                val threadContext = coroutine.context
                // The finally below restores the thread context even if the block throws or
                // suspends.
                val oldValue = updateThreadContext(threadContext, null)
                try {
                    coroutine.startUndispatchedOrReturn(coroutine, block)
                } finally {
                    restoreThreadContext(threadContext, oldValue)
                }
            } else {
                // With a different dispatcher the block is dispatched. getResult returns the value
                // if the block has already completed, and otherwise the suspension marker.
                val coroutine = DispatchedCoroutine(newContext, uCont)
                block.startCoroutineCancellable(coroutine, coroutine)
                coroutine.getResult()
            }
        }
    }
}
