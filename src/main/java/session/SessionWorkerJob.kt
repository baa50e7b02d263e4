/*
 * Runs one session's work. It builds a SessionUpdateJob and a TimelineWorkLambda for the worker
 * and session state, then runs them through SessionScopeJob inside a new coroutineScope and
 * returns its result.
 */
package session

import android.content.Context
import androidx.glance.session.SessionWorker
import kotlinx.coroutines.coroutineScope
import app.timeline.TimelineWorkLambda

internal class SessionWorkerJob(private val worker: SessionWorker) {
    suspend operator fun invoke(ss: SessionState): Any? {
        val context: Context = worker.applicationContext
        val update = SessionUpdateJob(ss, worker, null, 0)
        val work = TimelineWorkLambda(
            worker,
            ss,
            null,
            7
        )
        // coroutineScope waits for every child launched inside it before returning.
        return coroutineScope(
            SessionScopeJob(
                context,
                work,
                update,
                null
            )
        )
    }
}
