package text

import android.os.Build
import android.widget.TextView
import androidx.annotation.RequiresApi

/** Tints a text field's cursor in its text colour (API 29 and later). */
object TextCursorHelper {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.Q)
    fun update(textView: TextView) {
        textView.textCursorDrawable?.mutate()?.setTint(textView.currentTextColor)
    }
}
