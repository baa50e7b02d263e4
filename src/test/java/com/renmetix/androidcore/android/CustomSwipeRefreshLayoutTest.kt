/*
 * Checks which drags the layout intercepts: after a DOWN, a sideways MOVE past the touch slop is
 * left to the child, while a MOVE of four slops straight down is taken by the layout.
 */
package com.renmetix.androidcore.android

import android.view.MotionEvent
import android.view.ViewConfiguration
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomSwipeRefreshLayoutTest {
    @Test
    fun aSidewaysDragPastTheTouchSlopIsLeftToTheChild() {
        val context = RuntimeEnvironment.getApplication()
        val layout = CustomSwipeRefreshLayout(context, null)
        // The layout gets a scrollable child, which a swipe-refresh layout uses as its target.
        layout.addView(android.widget.ScrollView(context))
        val slop = ViewConfiguration.get(context).scaledTouchSlop
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // With the DOWN at (10, 10) and slop s, the MOVE goes to x = 15 + s with no vertical
        // change, so it runs s + 5 sideways and is not intercepted.
        assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 10f + slop + 5, 10f, 0)))
        // a drag straight down is the layout's own
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // A fresh DOWN resets the start point; here dy = 4 × s and dx = 0, so the layout
        // intercepts.
        assertTrue(layout.onInterceptTouchEvent(MotionEvent.obtain(0, 3, MotionEvent.ACTION_MOVE, 10f, 10f + slop * 4, 0)))
    }
}
