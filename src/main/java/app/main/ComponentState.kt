package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/** The app process's lifecycle [state], which decides whether a failure is shown to the user. */
class ComponentState(val state: Lifecycle.State) {
    /** Gives the process's state as it is now (ChildContext.getAppState().holder). */
    class Holder {
        val current: Any get() = ComponentState(ProcessLifecycleOwner.get().lifecycle.currentState)
    }
}
