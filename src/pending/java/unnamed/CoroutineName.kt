package unnamed

/**
 * A coroutine context element that holds a human-readable name for a coroutine.
 */
public data class CoroutineName(
    /**
     * User-defined coroutine name.
     */
    val name: String
) : AbstractCoroutineContextElement(CoroutineName) {

    /**
     * Key of [CoroutineName] in [CoroutineContext].
     */
    public companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "CoroutineName($name)"
}
