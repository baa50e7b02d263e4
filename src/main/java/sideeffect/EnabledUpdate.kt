package sideeffect

import androidx.activity.OnBackPressedCallback

/** A side effect that sets whether the back callback is enabled. */
class EnabledUpdate(val callback: OnBackPressedCallback, val enabled: Boolean, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback.isEnabled = enabled
    }
}
