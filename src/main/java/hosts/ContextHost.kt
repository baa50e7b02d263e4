package hosts

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * What hosts a context's screens (ChildContext.getHost): the app's process, whose lifecycle scope
 * runs the screens' view work, such as showing the keyboard for the comment editor. A plugin
 * screen also tells it whether its page shows as a popup or a tab, and whether it is active.
 */
class ContextHost(
    /**
     * What the hosted screens ask of the activity showing: the app's activity requests (the
     * ChannelSourceDao's events, which CoreActivity runs). The search screen when it stops and the
     * comment editor when it sends ask it to hide the keyboard (events.UiEvent kind 7).
     */
    @JvmField val events: androidx.lifecycle.MutableLiveData<*>
) {
    @JvmField val scope: LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope

    /** The process's state, which the screens' failure reports check. */
    @JvmField val holder = app.main.ComponentState.Holder()

    /** Whether the hosted screen is the active one; false until a screen activates it. */
    @JvmField val active = MutableLiveData(false)

    /** Whether the hosted page shows as a popup rather than as a tab. */
    @JvmField var shownAsPopup = false

    /** The host's state, whose events the search screen reports to. */
    fun state() = this

    fun activate() {
        active.value = true
    }

    fun deactivate() {
        active.value = false
    }

    fun showAsPopup() {
        shownAsPopup = true
    }

    fun showAsTab() {
        shownAsPopup = false
    }
}
