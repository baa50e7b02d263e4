package app.cache

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateCache(cache: LayoutType) {
    val store = cache.store
    val sourceResult = store.source.fetch()
    val key = sourceResult.width
    val value = sourceResult.height
    // Store the result and take over the pending callbacks under the scope's lock
    val callbacks = synchronized(this) {
        cache.data = sourceResult
        val copy = ArrayList(cache.listeners)
        cache.listeners.clear()
        copy
    }
    // Listeners are called after the lock is released. Each is called once, since the list was
    // emptied under the lock.
    callbacks.forEach { callback ->
        callback.onSizeReady(key, value)
    }
}
