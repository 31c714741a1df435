/*
 * Sends into a channel from non-suspending code: an immediate trySend first, then a
 * thread-blocking suspending send only when that fails.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

// Falls back to a blocking send when the element cannot be taken right away.
fun <E> sendBlocking(channel: SendChannel<E>, element: E) {
    val result = channel.trySend(element)
    if (result.isSuccess) return
    // Blocks the calling thread; if the channel is closed, send throws to the caller.
    runBlocking { channel.send(element) }
}

@OptIn(InternalCoroutinesApi::class)
fun <E> trySendBlocking(channel: SendChannel<E>, element: E): ChannelResult<Unit> {
    val result = channel.trySend(element)
    if (!result.isFailure) return ChannelResult.success(Unit)
    return runBlocking {
        try {
            channel.send(element)
            ChannelResult.success(Unit)
        } catch (e: Throwable) {
            // A closed channel or a cancellation is returned as a closed result instead of being
            // thrown.
            ChannelResult.closed(e)
        }
    }
}
