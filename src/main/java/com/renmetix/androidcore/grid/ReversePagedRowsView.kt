/*
 * Shows paged cells in a reversed linear layout; while keepScrollingToTop is set, each layout pass
 * scrolls back to position zero.
 */
package com.renmetix.androidcore.grid

import android.content.Context
import android.util.AttributeSet
import tasks.PostedTask as ChannelDeleter
import app.gallery.LayoutChangeListener
import app.gallery.LayoutType

class ReversePagedRowsView(
    context: Context,
    attrs: AttributeSet
) : PagedGridView(context, attrs, 0) {

    var keepScrollingToTop = false

    init {
        setHasFixedSize(true)
        addOnLayoutChangeListener(LayoutChangeListener(this, 0))
    }

    override val defaultLayoutType: LayoutType
        get() = LayoutType.REVERSED_LINEAR

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs after super.onLayout, so the scroll applies to the freshly laid-out rows.
        if (keepScrollingToTop) {
            scrollToPosition(DEFAULT_SCROLL_OFFSET)
            // Also posts a task on this view to run 200 ms later.
            postDelayed(ChannelDeleter(this, 9), 200)
        }
    }

    companion object {
        const val DEFAULT_SCROLL_OFFSET = 0
    }
}
