package storage

/** Makes the lazy values that types are computed into, with or without a lock. */
class StorageManager(val locking: Boolean) {
    fun <T> lazyValue(computation: () -> T): Lazy<T> =
        lazy(if (locking) LazyThreadSafetyMode.SYNCHRONIZED else LazyThreadSafetyMode.NONE, computation)
}

object StorageManagers {
    @JvmField val NO_LOCKS = StorageManager(false)
}
