/*
 * Computes each RecyclerView item's offsets in a grid. It reads the item's span index and span
 * count from a staggered or plain grid layout manager, or treats any other layout manager as one
 * span. It then derives the item's row from its adapter position. When the layout manager scrolls
 * vertically, row position sets left and right, and span index sets top and bottom. Otherwise row
 * position sets top and bottom, and orientation, style and the view tag "omitEdgePadding" set the
 * sides.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.toPx

// Spacing item decoration for RecyclerView
class GridSpacingDecoration(
    val spacing: Int,
    val edgeSpacing: Int,
    val style: GridLayoutBase,
    val orientation: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        // The layout params casts assume they match the manager type. The else branch yields one
        // span at index 1, so the span checks below compare against span 1 and index 1.
        val (spanIndex, spanCount) = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).let { params ->
                    val index = params.spanIndex
                    val count = layoutManager.spanCount
                    index to count
                }
            }

            is GridLayoutManager -> {
                (view.layoutParams as GridLayoutManager.LayoutParams).let { params ->
                    val index = params.spanIndex
                    val count = layoutManager.spanCount
                    index to count
                }
            }

            else -> 1 to 1
        }
        val itemCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)
        // For vertical orientation this is the raw item count. Otherwise it is lines rounded up: 7
        // items over 3 spans gives (7 + 2) / 3 = 3.
        val itemLineCount = if (orientation == RecyclerView.VERTICAL) itemCount else (itemCount + spanCount - 1) / spanCount
        // For example, position 5 with 3 spans is row 1.
        val currentRow = position / spanCount

        var left = 0
        var top = 0
        var right = 0
        var bottom = 0

        // A null layout manager counts as not scrollable and takes the else branch.
        val isBodyScrollable = layoutManager?.canScrollVertically() == true

        val forceOmitEdgePadding = view.tag == "omitEdgePadding"

        if (isBodyScrollable) { // vertically scrolling
            left = when {
                // Only the first row gets the style's edge padding, converted by toPx. Other rows
                // get half the spacing, so two neighbours together make one full spacing.
                currentRow == 0 -> if (!style.omitEdgePadding()) view.toPx(style.leftEdgePadding) else 0
                else -> (spacing / 2)
            }
            // Span 0 gets the full edgeSpacing above it, and every other span gets half.
            top = when (spanIndex) {
                0 -> edgeSpacing
                else -> edgeSpacing / 2
            }
            right = when {
                // The last row is (itemCount - 1) / spanCount. For example, 7 items over 3 spans
                // makes row 2 the last.
                currentRow == (itemCount - 1) / spanCount -> if (!style.omitEdgePadding()) view.toPx(style.rightEdgePadding) else 0
                else -> (spacing / 2)
            }
            bottom = when (spanIndex) {
                spanCount - 1 -> edgeSpacing
                else -> edgeSpacing / 2
            }
        } else {
            // not vertically scrolling
            if (currentRow == 0) { // first row
                // The forced tag or vertical orientation with omitEdgePadding drops the outer
                // edge. Interior edges keep half the spacing.
                top = if (forceOmitEdgePadding || (orientation == RecyclerView.VERTICAL && style.omitEdgePadding())) 0 else spacing / 2
                bottom = spacing / 2
            } else if (currentRow == itemLineCount - 1) { // last row
                top = spacing / 2
                bottom = if (forceOmitEdgePadding || (orientation == RecyclerView.VERTICAL && style.omitEdgePadding())) 0 else spacing / 2
            } else {
                top = spacing / 2
                bottom = spacing / 2
            }

            if (forceOmitEdgePadding || (orientation == RecyclerView.VERTICAL && style.omitEdgePadding())) {
                left = 0
                right = 0
            } else if (orientation == RecyclerView.VERTICAL) {
                left = view.toPx(style.leftEdgePadding)
                right = view.toPx(style.rightEdgePadding)
            } else {
                // In horizontal orientation both sides get half of edgeSpacing.
                left = edgeSpacing / 2
                right = edgeSpacing / 2
            }
        }
        outRect.set(left, top, right, bottom)
    }
}
