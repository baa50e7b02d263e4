/*
 * Turns a fling into a left or right swipe callback when its horizontal travel exceeds its
 * vertical travel.
 */
package swipe

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/** Tells horizontal swipes (flings wider than high) apart: left or right. */
abstract class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
    abstract fun onSwipeLeft()
    abstract fun onSwipeRight()

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        val dx = e2.x - e1.x
        // Equal travel, for example dx 40 and dy -40, does not count as a swipe.
        if (abs(dx) <= abs(e2.y - e1.y)) return false
        if (dx < 0) onSwipeLeft() else onSwipeRight()
        return true
    }
}
