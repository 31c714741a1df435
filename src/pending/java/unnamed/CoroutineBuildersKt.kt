/*
 * Wraps kotlinx.coroutines builders in same-named top-level functions with the same defaults; each
 * forwards its arguments unchanged to the library builder.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async as startAsync
import kotlinx.coroutines.invoke as runOnDispatcher
import kotlinx.coroutines.launch as startLaunch

/**
 * Blocks the calling thread until block finishes, then returns its result.
 */
fun <T> runBlocking(
    context: kotlin.coroutines.CoroutineContext = EmptyCoroutineContext,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> T,
): T {
    return kotlinx.coroutines.runBlocking(context, block)
}

fun kotlinx.coroutines.CoroutineScope.launch(
    context: kotlin.coroutines.CoroutineContext = EmptyCoroutineContext,
    start: kotlinx.coroutines.CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
): Job {
    // startLaunch is the import alias for the library launch, so this call reaches kotlinx and not
    // this wrapper; async and invoke rely on their aliases the same way.
    return this.startLaunch(context, start, block)
}

fun <T> kotlinx.coroutines.CoroutineScope.async(
    context: kotlin.coroutines.CoroutineContext = EmptyCoroutineContext,
    start: kotlinx.coroutines.CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> T,
): Deferred<T> {
    return this.startAsync(context, start, block)
}

suspend fun <T> withContext(
    context: kotlin.coroutines.CoroutineContext,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> T,
): T {
    return kotlinx.coroutines.withContext(context, block)
}

/**
 * Lets a dispatcher be called like a function: it runs block on that dispatcher and suspends until
 * block returns, as withContext does.
 */
suspend fun <T> (kotlinx.coroutines.CoroutineDispatcher).invoke(
    block: suspend kotlinx.coroutines.CoroutineScope.() -> T,
): T {
    return this.runOnDispatcher(block)
}
