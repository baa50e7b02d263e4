/*
 * Wraps a paging LoadRangeCallback so that positioned mixins are spliced into each loaded page
 * before it is passed on. The mixins come from the owning PositionedDataSource, which is limited
 * to this page's range. Each one is placed at its position relative to the page start and is then
 * recorded in the source's insertedItems, so later pages skip it.
 */
package app.magazine;

import kotlin.jvm.internal.Intrinsics;
import androidx.paging.PositionalDataSource.LoadRangeCallback;
import app.sorting.SortComparator;
import kotlin.collections.CollectionsKt;
import lorrirex.PageRange;

import java.util.Iterator;
import java.util.List;

public final class InsertingDataWrapper extends LoadRangeCallback {

    public final PositionedDataSource source;
    public final PageRange range;
    public final LoadRangeCallback delegate;

    public InsertingDataWrapper(PositionedDataSource positionedDataSource, PageRange pageRange, LoadRangeCallback urlParser) {
        this.source = positionedDataSource;
        this.range = pageRange;
        this.delegate = urlParser;
    }

    @Override
    public final void onResult(List list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Passing the page size lets z include mixins beyond the range when the page came back
        // empty. The list is re-measured on each pass because every insert grows it.
        Iterator it = CollectionsKt.sortedWith(source.z(range, Integer.valueOf(list.size())), new SortComparator(11)).iterator();
        while (it.hasNext()) {
            PositionedValue mixin = (PositionedValue) it.next();
            int size = list.size();
            int i4 = mixin.position;
            int i6 = this.range.start;
            int i9 = i4 - i6;
            // The offset is clamped to the current size, so a mixin past the end is appended.
            // Example: a range starting at 20, a mixin at 23 and 10 items give index 3, while a
            // mixin at 35 lands at index 10.
            if (i9 > size) {
                i9 = size;
            }
            list.add(i9, mixin.value);
            source.insertedItems.add(mixin);
        }
        this.delegate.onResult(list);
    }
}
