package app.lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.navigateScoped(
    factory: ViewModelFactory,
    slot: ScopeSlot,
    value: Any?,
    block: suspend (Any?) -> Any?,
): Any? {
    // Throws if the calling coroutine's context has no Job.
    val scoped = ScopedElement(factory, coroutineContext[Job]!!)

    // Hand the slot to the new element before waiting for the Mutex
    slot.install(scoped)

    slot.mutex.lock()
    try {
        try {
            return block(value)
        } finally {
            // Unset slot
            while (true) {
                val cur = slot.ref.get()
                // Clears the slot only while it still holds this element, so an element installed
                // by a later call is left in place.
                if (cur !== scoped) break
                if (slot.ref.compareAndSet(cur, null)) break
            }
        }
    } finally {
        // Release Mutex
        slot.mutex.unlock()
    }
}
