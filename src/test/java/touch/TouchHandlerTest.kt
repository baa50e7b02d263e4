package touch

import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TouchHandlerTest {
    /** The pager around the media page: remembers whether a child asked it to keep out. */
    class Pager(context: android.content.Context) : FrameLayout(context) {
        var keptOut = false
        override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            keptOut = disallowIntercept
        }
    }

    @Test
    fun aPinchOnTheMediaPageIsKeptFromThePagerAndASwipeIsNot() {
        val context = RuntimeEnvironment.getApplication()
        val pager = Pager(context)
        val image = ImageView(context)
        pager.addView(image)
        val handler = TouchHandler(2)

        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 10f + 50f * it; y = 10f } }
        val pinch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT),
            2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        assertFalse(handler.onTouch(image, pinch))
        assertTrue(pager.keptOut)

        val swipe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30f, 10f, 0)
        assertFalse(handler.onTouch(image, swipe))
        assertFalse(pager.keptOut)
    }
}
