/*
 * Runs as a suspend block on a live-data scope: it switches to the IO dispatcher and has
 * ChannelGroupBuilder emit the channel groups from there.
 */
package app.search2

import androidx.lifecycle.LiveDataScope
import com.renmetix.androidcore.engine.database.entity.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChannelListLoader(
    private val channels: List<Channel>,
    private val repository: ChannelRepository
) : suspend (LiveDataScope<Any?>) -> Unit {
    /** The loader as the live-data block that ChannelListMapper launches for the index's channels. */
    constructor(channels: List<Channel>, repository: ChannelRepository, completion: kotlin.coroutines.Continuation<*>?) : this(channels, repository)

    /**
     * The scope arrives typed for Any?, and the cast only lets it reach load. Generic types are
     * erased, so nothing checks the emitted lists at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: LiveDataScope<Any?>) = load(scope as LiveDataScope<List<Pair<ChannelContext, List<ChannelContext>>>>)

    suspend fun load(collector: LiveDataScope<List<Pair<ChannelContext, List<ChannelContext>>>>) {
        withContext(Dispatchers.IO) {
            ChannelGroupBuilder(channels, collector, repository).build()
        }
    }
}
