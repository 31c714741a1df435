/*
 * Public supervisor-job and supervisor-scope wrappers. The JvmName overload returns Job and is
 * exposed to Java as SupervisorJob.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

public fun SupervisorJob(parent: Job? = null): CompletableJob = SupervisorJobImpl(parent)

@JvmName("SupervisorJob")
public fun supervisorJob(parent: Job? = null): Job = SupervisorJob(parent)

public suspend fun <R> supervisorScope(block: suspend CoroutineScope.() -> R): R =
    kotlinx.coroutines.supervisorScope(block)
