package app.messaging.participants

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A producer for a view model scoped to a navigation graph: owner lazily holds the graph's back
 * stack entry (NavGraphLookup). Kinds 12 and 14 give the entry's default creation extras, the
 * others (11, 13) its view model store.
 */
class LazyViewModelAccessor<T>(private val owner: Lazy<*>, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        12, 14 -> (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else -> (owner.value as ViewModelStoreOwner).viewModelStore
    } as T
}
