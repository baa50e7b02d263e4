package tooltip

import android.view.View
import androidx.annotation.RequiresApi

/** The platform tooltip, from API 26. */
@RequiresApi(26)
object TooltipApi26 {
    @JvmStatic
    fun setTooltipText(view: View, text: CharSequence?) {
        view.tooltipText = text
    }
}
