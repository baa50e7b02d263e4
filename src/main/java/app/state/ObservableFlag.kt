package app.state

import androidx.lifecycle.MutableLiveData

/**
 * A live value that always holds one: the wizard keeps its current bar config in it, which each
 * step republishes and the wizard's bar binding follows.
 */
class ObservableFlag<T : Any>(initial: T) : MutableLiveData<T>(initial) {
    override fun getValue(): T = super.getValue()!!
}
