package app.search2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The fallback of ChannelLabelLambda kind 3 when the layout names no type: a channel with child
 * channels opens as an index, any other as a magazine (ChannelTypeCoroutine).
 */
class ObserveKt(
    private val context: ChannelContext,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> LiveDataSource {
    override suspend fun invoke(scope: CoroutineScope): LiveDataSource = ChannelTypeCoroutine(context).type()
}
