package composeutil

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

/**
 * The disposable effect of a composable back handler: registers the callback with the dispatcher
 * for the lifecycle owner, and removes it when the effect is disposed.
 */
class BackCallbackEffect(
    val dispatcher: OnBackPressedDispatcher,
    val lifecycleOwner: LifecycleOwner,
    val callback: OnBackPressedCallback,
    val kind: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        dispatcher.addCallback(lifecycleOwner, callback)
        return object : DisposableEffectResult {
            override fun dispose() {
                callback.remove()
            }
        }
    }
}
