package tooltip

import android.view.View
import androidx.appcompat.widget.TooltipCompat

/**
 * The tooltip of a view below API 26, handed on to appcompat's TooltipCompat, which shows it on
 * long click and hover and keeps the pending and the shown tooltip itself.
 */
class TooltipHandler(val anchor: View, text: CharSequence?) {
    init {
        TooltipCompat.setTooltipText(anchor, text)
    }

    fun hide() {
        TooltipCompat.setTooltipText(anchor, null)
    }

    companion object {
        private var pendingHandler: TooltipHandler? = null

        @JvmStatic
        val pending: TooltipHandler? get() = pendingHandler

        @JvmStatic
        val active: TooltipHandler? = null

        @JvmStatic
        fun setPending(handler: TooltipHandler?) {
            pendingHandler = handler
        }
    }
}
