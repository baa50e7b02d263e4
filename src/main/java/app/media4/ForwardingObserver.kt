package app.media4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Hands each value of the observed source on to [target], e.g. from a query's LiveData to the
 * MediatorLiveData that adds it as a source.
 */
class ForwardingObserver<T>(private val target: MutableLiveData<T>) : Observer<T> {
    override fun onChanged(value: T) {
        target.value = value
    }
}
