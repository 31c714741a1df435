/*
 * Runs a suspend block on a new coroutine and blocks the calling thread until it completes,
 * returning its result.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.newCoroutineContext

internal fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
    val currentThread: Thread = Thread.currentThread() // 调用此函数的线程
    val contextInterceptor: ContinuationInterceptor? = context[ContinuationInterceptor]
    val eventLoop: EventLoop? // 阻塞期间用于处理任务的事件循环

    val newContext: CoroutineContext

    // Without an interceptor, the thread-local event loop is added to the context so the coroutine
    // is dispatched onto it.
    if (contextInterceptor == null) {
        eventLoop = ThreadLocalEventLoop.eventLoop // 从threadLocal中存储的EventLoop
        newContext = GlobalScope.newCoroutineContext(context + eventLoop)
    } else {
        // An interceptor that is an EventLoop is reused only when shouldBeProcessedFromContext
        // allows it; otherwise the thread's existing loop, if any, is taken, and the context keeps
        // the given interceptor.
        eventLoop = when (contextInterceptor) {
            is EventLoop -> if (contextInterceptor.shouldBeProcessedFromContext()) contextInterceptor else null // 取出EventLoop
            else -> null
        } ?: ThreadLocalEventLoop.currentOrNull();
        newContext = GlobalScope.newCoroutineContext(context)
    }

    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)

    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)

    return coroutine.joinBlocking()
}
