/*
 * Wraps a coroutine scope as AutoCloseable, so closing it cancels the job in that scope's shared
 * context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CancellableScope(scope: CoroutineScope) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext = scope.coroutineContext
    override fun close() = coroutineContext.cancel()
}
