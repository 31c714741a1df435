/*
 * Turns collections or arrays of deferred values into awaited result lists, and joins collections
 * or arrays of jobs one after another.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    // An empty collection returns at once, without building an AwaitAll.
    if (this.isEmpty()) return emptyList()
    return AwaitAll(this.toTypedArray()).await()
}

suspend fun joinAll(jobs: Collection<Job>) {
    for (job in jobs) job.join()
}

suspend fun <T> Array<out Deferred<T>>.awaitAll(): List<T> {
    if (this.isEmpty()) return emptyList()
    return AwaitAll(this).await()
}

suspend fun joinAll(vararg jobs: Job) {
    for (job in jobs) job.join()
}
