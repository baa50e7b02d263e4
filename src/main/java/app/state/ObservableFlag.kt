package app.state

import androidx.lifecycle.MutableLiveData
import app.network.MutableObservableValue

/**
 * A live value that always holds one: the wizard keeps its current bar config in it, which each
 * step republishes and the wizard's bar binding follows.
 */
class ObservableFlag<T : Any>(initial: T) : MutableObservableValue<T>(initial) {
    override fun getValue(): T = super.getValue()!!
}
