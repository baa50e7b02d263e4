package app.media4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Hands each value of the observed source on to [target], e.g. from a query's LiveData to the
 * MediatorLiveData that adds it as a source. The source may be untyped (a Room query task that
 * answers Object); its values are taken as the target's type.
 */
class ForwardingObserver<T>(private val target: MutableLiveData<T>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        target.value = value as T
    }
}
