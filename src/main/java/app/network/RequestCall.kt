package app.network

import app.article2.ChannelDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the call's job while it is active and schedules its
 * cancellation once it becomes inactive.
 */
class RequestCall : ObservableList() {

    var call: ChannelDao? = null
    var pendingResponse: DbUtil? = null

    /**
     * Starts the call unless it is already running.
     */
    override fun onActive() {
        super.onActive()

        // Drop a scheduled cancellation, keep a running call.
        call?.apply {
            job?.cancel()
            job = null

            if (pendingJob == null) {
                pendingJob = scope.launch {}
            }
        }
    }

    /**
     * Schedules the cancellation of the running call.
     */
    override fun onInactive() {
        super.onInactive()

        call?.apply {
            // Scheduling a cancellation while one is already pending is a broken precondition and
            // throws IllegalStateException.
            job?.apply { error("Cancel call cannot happen without a maybeRun") }
            // The cancellation runs on Main.immediate and clears both jobs, so a later onActive
            // starts a fresh call.
            job = scope.launch(Dispatchers.Main.immediate) {
                job = null
                pendingJob?.cancel()
                pendingJob = null
            }
        }
    }

    suspend fun awaitResponse() {
        pendingResponse?.let { response ->
            withContext(Dispatchers.Main.immediate) { response.dispose() }
        }
        pendingResponse = null
    }

    suspend fun send(message: ObservableValue): DbUtil {
        // Only one response is kept: the previous one is disposed on the main thread before a new
        // one is built.
        awaitResponse()
        return withContext(Dispatchers.Main.immediate) {
            DbUtil(message, this@RequestCall)
        }.also { pendingResponse = it }
    }
}
