/*
 * Runs ProviderCollectBlock with a fresh LatestValueCollector in its coroutine context, so code
 * inside can look the collector up by its Key and send values to the given producer.
 */
package app.widget

import android.content.Context
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class ProviderCollectJob(
    private val sessionStore: ConversationDaoHolder,
    private val context: Context,
    private val options: ProviderOptions
) {
    suspend operator fun invoke(upstream: ProducerScope<Any?>) {
        // A new reference for each invocation keeps pending continuations separate between runs.
        val pendingJob: AtomicReference<CancellableContinuation<Nothing>?> =
            AtomicReference<CancellableContinuation<Nothing>?>(null)
        val latestValueCollector = LatestValueCollector(pendingJob, upstream)
        withContext(latestValueCollector) {
            ProviderCollectBlock(sessionStore, context, options).run()
        }
    }
}
