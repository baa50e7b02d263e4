/*
 * Picks LazyColumn or LazyRow by isVertical, passing the same state, padding, fling behaviour,
 * scroll flag and item content to either. Each uses only the arrangement and alignment for its own
 * axis, and a null one falls back to Top or Start.
 */
package lazylist

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A lazy list, vertical or horizontal, handed on to Compose's LazyColumn or LazyRow. */
@Composable
fun ScrollingListContent(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    horizontalAlignment: Alignment.Horizontal?,
    verticalArrangement: Arrangement.Vertical?,
    verticalAlignment: Alignment.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?,
    content: LazyListScope.() -> Unit
) {
    if (isVertical) {
        // The fourth argument, reverseLayout, is fixed to false, so the first item sits at the
        // top.
        LazyColumn(
            modifier, state, contentPadding, false, verticalArrangement ?: Arrangement.Top,
            horizontalAlignment ?: Alignment.Start, flingBehavior, userScrollEnabled, content = content
        )
    } else {
        // Here too reverseLayout stays false, keeping the first item at the start edge.
        LazyRow(
            modifier, state, contentPadding, false, horizontalArrangement ?: Arrangement.Start,
            verticalAlignment ?: Alignment.Top, flingBehavior, userScrollEnabled, content = content
        )
    }
}
