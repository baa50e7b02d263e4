package backpress

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

/** The back callback of a composable: a back press runs the latest onBack. */
class ComposeBackCallback(enabled: Boolean, private val onBack: State<() -> Unit>) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack.value()
    }
}
