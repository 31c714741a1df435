package unnamed

// Creates a deferred that is already completed with the given value
fun <T> CompletableDeferred(value: T): CompletableDeferred<T> {
    val deferred = CompletableDeferredImpl<T>(null)
    // A fresh deferred has no parent, so complete succeeds and awaiting it returns at once.
    deferred.complete(value)
    return deferred
}

fun <T> CompletableDeferred(parent: Job? = null): CompletableDeferred<T> =
    CompletableDeferredImpl(parent)

fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean =
    when (val exception = result.exceptionOrNull()) {
        // getOrThrow cannot throw here, because exceptionOrNull was null.
        null -> complete(result.getOrThrow())
        else -> completeExceptionally(exception)
    }
