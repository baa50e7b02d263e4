package app.tasks

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the app's suspend jobs (SyncJob, SuspendTask or a plain suspend block) from another
 * coroutine: in the calling coroutine, in a child scope, or holding a lock.
 */
object Tasks {
    /** Runs the job in the calling coroutine and returns its result. */
    @JvmStatic
    suspend fun run(job: suspend () -> Any?): Any? = job()

    /** [run] under the name the schedule sync calls. */
    @JvmStatic
    suspend fun runSuspending(job: suspend () -> Any?): Any? = run(job)

    /** [run] under the name the conversation jobs call. */
    @JvmStatic
    suspend fun runTask(job: suspend () -> Any?): Any? = run(job)

    /** [run] under the name the message loaders call. */
    @JvmStatic
    suspend fun await(job: suspend () -> Any?): Any? = run(job)

    /** Runs the job in a child scope, so the call returns only when all that the job launched is done. */
    @JvmStatic
    suspend fun runScoped(job: suspend () -> Any?): Any? = coroutineScope { job() }

    /** Runs the job holding the lock, so jobs that share one lock run one at a time. */
    @JvmStatic
    suspend fun withLock(lock: Mutex, job: suspend () -> Any?): Any? = lock.withLock { job() }
}
