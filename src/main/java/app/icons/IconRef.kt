package app.icons

import android.view.View

/** A contact button's click action (a ThemedButton's click handler), handed the clicked view. */
class IconRef(private val action: (View) -> Unit) : (View, Any?) -> Unit {
    override fun invoke(view: View, arg: Any?) = action(view)
}
