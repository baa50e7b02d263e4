package toggle

import android.widget.CompoundButton

/** Sets a toggle's checked state from an observed value (null counts as unchecked). */
class ToggleStateUpdater(val toggle: CompoundButton, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        toggle.isChecked = value == true
    }
}
