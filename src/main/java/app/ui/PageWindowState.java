/*
 * Holds a snapshot-backed index range of rows around a page number, rounded down to a multiple of
 * 30, with 100 before it and 130 after, and never below 0.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

public final class PageWindowState implements androidx.compose.runtime.State {
    public int pageNumber;
    public final MutableState windowState;

    public PageWindowState(int i) {
        // For example, i = 75 gives i2 = 60 and the range 0 until 190; i = 250 gives 140 until
        // 370.
        int i2 = (i / 30) * 30;
        this.windowState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(kotlin.ranges.RangesKt.until(Math.max(i2 - 100, 0), i2 + 130), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Only the constructor uses this number, so changing it later leaves the range unchanged.
        this.pageNumber = i;
    }

    @Override
    public final Object getValue() {
        return (kotlin.ranges.IntRange) this.windowState.getValue();
    }
}
