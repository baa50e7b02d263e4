package touch

import android.view.MotionEvent
import android.view.View
import gesture.GestureHandler

/** Hands a view's touch events on to a gesture handler. */
class TouchForwarder(val handler: GestureHandler, val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = handler.onTouchEvent(event)
}
