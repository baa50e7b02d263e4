package media

import androidx.lifecycle.Observer

/** A LiveData observer handing each value on to a function. */
class LiveDataObserver(val onChanged: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onChanged.invoke(value)
    }
}
