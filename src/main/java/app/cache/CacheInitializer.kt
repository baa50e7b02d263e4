package app.cache

import app.executor.CallbackExecutor
import app.lambda.LiveDataSource
import app.shared.util.awaitChannelClose
import com.bumptech.glide.k
import com.bumptech.glide.n_2
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<*>.initCache(
    repository: OutputStream,
    view: k,
    requestManager: n_2?,
) {
    // The cache keeps this producer scope and is then passed to H for two of its arguments.
    val cache = LayoutType(this, repository)
    view.H(cache, cache, view, CallbackExecutor(1))
    // Keep the channel open until it is closed, then run the cleanup
    awaitChannelClose(this, LiveDataSource(requestManager, 28, cache))
}
