/*
 * SwipeRefreshLayout that stops intercepting a gesture once the finger moves sideways past the
 * touch slop from where it went down, leaving horizontal drags to child views.
 */
package com.renmetix.androidcore.android

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastTouchX = 0f

    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> lastTouchX = ev.x
                MotionEvent.ACTION_MOVE -> {
                    // Example: with a slop of 16, a touch down at x=100 and a move to x=120 give
                    // 20 > 16, so the child keeps the event.
                    if (abs(ev.x - lastTouchX) > touchSlop) return false
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

}
