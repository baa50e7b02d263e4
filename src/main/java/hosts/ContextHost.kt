package hosts

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * What hosts a context's screens (ChildContext.getHost): the app's process, whose lifecycle scope
 * runs the screens' view work, such as showing the keyboard for the comment editor.
 */
class ContextHost {
    @JvmField val scope: LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
}
