package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import security.CertificateInterceptor
import transparency.CTInterceptorBuilder

/**
 * Density-independent pixels to pixels for a view, and the view's activity and navigation; also the
 * certificate transparency interceptor that the app's own HTTP clients add.
 */
object DpUtils {
    @JvmStatic
    fun getDensity(view: View): Float = view.resources.displayMetrics.density

    /** dp in pixels, rounded to the nearest pixel. */
    @JvmStatic
    fun toPx(view: View, dp: Float): Int = Math.round(dp * getDensity(view))

    @JvmStatic
    fun toPx(view: View, dp: Int): Int = toPx(view, dp.toFloat())

    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = toPx(view, dp.toFloat())

    @JvmStatic
    fun dpToPx(view: View, dp: Float): Int = toPx(view, dp)

    /** Rounds to the nearest int; NaN has none. */
    @JvmStatic
    fun roundToInt(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    /** The activity that a view's context wraps. */
    @JvmStatic
    fun findActivity(view: View): FragmentActivity {
        var context: Context? = view.context
        while (context is ContextWrapper) {
            if (context is FragmentActivity) {
                return context
            }
            context = context.baseContext
        }
        throw IllegalStateException("View $view is not attached to an activity")
    }

    @JvmStatic
    fun findNavController(view: View): NavController = Navigation.findNavController(view)

    @JvmStatic
    fun getNavController(view: View): NavController = Navigation.findNavController(view)

    /** The certificate transparency interceptor, its builder set up by [configure]. */
    @JvmStatic
    fun createInterceptor(configure: (CTInterceptorBuilder) -> Unit): CertificateInterceptor =
        CTInterceptorBuilder().apply(configure).build()
}

fun View.toPx(dp: Float): Int = DpUtils.toPx(this, dp)
