package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

/**
 * A strategy that decides when sharing starts and stops.
 *
 * See its implementations: [WhileSubscribed], [Eagerly], and [Lazily].
 */
public interface ShareStartPolicy {
    /**
     * Returns a flow of commands that dictate when sharing should start and stop,
     * driven by the given subscription count.
     */
    fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand>

    public companion object {
        public val Eagerly: ShareStartPolicy = EagerStart()
        public val Lazily: ShareStartPolicy = LazyStart()
        // Both defaults go unchanged to TimeoutSharing; Long.MAX_VALUE is the default replay
        // expiration.
        public fun WhileSubscribed(stopTimeoutMillis: Long = 0L, replayExpiration: Long = Long.MAX_VALUE): ShareStartPolicy = TimeoutSharing(stopTimeoutMillis, replayExpiration)
    }
}
