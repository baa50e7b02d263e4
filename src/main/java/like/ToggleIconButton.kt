package like

import android.content.Context
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ToggleButton
import app.style.IconSource
import app.style.loadDrawable

/** A toggle button showing an icon tinted in the given colour, checked and unchecked. */
class ToggleIconButton(
    icon: IconSource,
    checked: Boolean,
    color: Int,
    params: ViewGroup.LayoutParams,
    listener: CompoundButton.OnCheckedChangeListener,
    context: Context
) : ToggleButton(context) {
    init {
        layoutParams = params
        isChecked = checked
        val drawable = icon.loadDrawable(context)?.mutate()
        drawable?.setTint(color)
        background = drawable
        setOnCheckedChangeListener(listener)
    }
}
