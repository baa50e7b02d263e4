package media

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import drawable.painter.DrawablePainter

/**
 * The Drawable.Callback that a DrawablePainter attaches to its drawable (DispatchingInvoker kind
 * 13 builds it with kind 2, the only one): an invalidation bumps the painter's draw counter
 * (alphaState, which onDraw reads) so that Compose draws again, and an animated drawable's frames
 * are scheduled on the main thread at the uptime that the drawable asks for.
 */
class PlayerCallback(private val painter: DrawablePainter, private val kind: Int) : Drawable.Callback {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun invalidateDrawable(who: Drawable) {
        painter.alphaState.value = (painter.alphaState.value as Int) + 1
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        handler.postAtTime(what, time)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        handler.removeCallbacks(what)
    }
}
