package app.transaction

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element of a running transaction: how deep runTransaction calls are nested.
 */
class TagStore : CoroutineContext.Element {
    val transactionDepth = AtomicInteger(0)

    override val key: CoroutineContext.Key<TagStore> get() = Key

    companion object Key : CoroutineContext.Key<TagStore>
}
