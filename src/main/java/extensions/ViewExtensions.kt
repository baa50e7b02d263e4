package extensions

import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity

/** The activity that shows this view: the first one among its context and the contexts that it wraps. */
fun View.findActivity(): FragmentActivity {
    var context = context
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    throw IllegalStateException("View $this is not shown by an activity")
}
