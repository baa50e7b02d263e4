package app.search2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.engine.database.entity.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Syncs one channel's timeline into the database through the app's [app.timeline.TimelineRepository]
 * and tells whether a sync runs ([state]; the article list's pull-to-refresh spinner follows it).
 */
class ChannelSyncRepository(private val context: ChannelContext) {
    enum class LoadState { IDLE, LOADING }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null
    private val loadState = MutableLiveData(LoadState.IDLE)

    val state: LiveData<LoadState> get() = loadState

    /** Syncs the context's channel. */
    suspend fun loadChannel() = sync(context.channel)

    /** Syncs a filtered channel: its articles are the timeline of the channel it is built from. */
    suspend fun fetchFilteredChannel(channel: Channel) = sync(channel)

    /** Starts a sync in the background unless one runs already; a failed one ends quietly, the list keeps what the database holds. */
    fun refresh() {
        if (job?.isActive == true) return
        job = scope.launch { runCatching { loadChannel() } }
    }

    /** Stops a running background sync and forgets its outcome. */
    fun clear() {
        job?.cancel()
        job = null
        loadState.postValue(LoadState.IDLE)
    }

    private suspend fun sync(channel: Channel) {
        loadState.postValue(LoadState.LOADING)
        try {
            context.timelineRepository.saveAll(listOf(channel))
        } finally {
            loadState.postValue(LoadState.IDLE)
        }
    }
}
