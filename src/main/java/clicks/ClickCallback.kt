package clicks

import android.view.View
import app.navbar.WizardNavBarConfig

/**
 * A click listener by kind: 1 runs a wizard bar's backward navigation with the toolbar, 2 hands
 * the click on to the wrapped listener.
 */
class ClickCallback(val target: Any, val kind: Int, val argument: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as WizardNavBarConfig).backwardNavigationCallback.invoke(argument)
            else -> (argument as View.OnClickListener).onClick(view)
        }
    }
}
