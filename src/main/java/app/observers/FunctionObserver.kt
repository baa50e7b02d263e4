package app.observers

import androidx.lifecycle.Observer

/** An Observer that hands each value on to a function; kind tells the observers apart. */
class FunctionObserver(private val function: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
