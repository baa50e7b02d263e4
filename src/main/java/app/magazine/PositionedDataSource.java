/*
 * A PositionalDataSource that merges positioned mixins from itemsSupplier into a wrapped source's
 * pages. Invalidation state and callbacks all belong to the delegate. loadRange asks the delegate
 * for a smaller, shifted range so that the mixins fit, and InsertingDataWrapper splices them in.
 * Mixins already spliced are kept in insertedItems, so z leaves them out of later pages.
 * loadInitial runs ArticleRangeLoader to completion on the calling thread.
 */
package app.magazine;

import androidx.paging.DataSource.InvalidatedCallback;
import androidx.paging.PositionalDataSource;
import androidx.paging.PositionalDataSource.LoadInitialParams;
import androidx.paging.PositionalDataSource.LoadInitialCallback;
import androidx.paging.PositionalDataSource.LoadRangeCallback;
import app.channel.ActionDispatcher;
import kotlin.jvm.functions.Function0;
import app.gallery.ContentItem;
import kotlin.jvm.internal.Intrinsics;
import lorrirex.PageRange;
import kotlin.jvm.functions.Function1;
import androidx.paging.PositionalDataSource.LoadRangeParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PositionedDataSource extends PositionalDataSource {
    /**
     * Every mixin InsertingDataWrapper has spliced into a delivered page is added here.
     */
    public final ArrayList insertedItems = new ArrayList();
    public final Function1 countFunction;
    public final PositionalDataSource delegate;
    public final Function0 itemsSupplier;

    public PositionedDataSource(PositionalDataSource delegate, Function0 itemsSupplier, Function1 countFunction) {
        super();
        this.delegate = delegate;
        this.itemsSupplier = itemsSupplier;
        this.countFunction = countFunction;
    }

    @Override
    public final void addInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        Intrinsics.checkNotNullParameter(onInvalidatedCallback, "onInvalidatedCallback");
        this.delegate.addInvalidatedCallback(onInvalidatedCallback);
    }

    @Override
    public final boolean isInvalid() {
        return this.delegate.isInvalid();
    }

    @Override
    public final void invalidate() {
        this.delegate.invalidate();
    }

    @Override
    public final void removeInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        Intrinsics.checkNotNullParameter(onInvalidatedCallback, "onInvalidatedCallback");
        this.delegate.removeInvalidatedCallback(onInvalidatedCallback);
    }

    @Override
    public final void loadInitial(LoadInitialParams params, LoadInitialCallback callback) {
        try {
            // runBlocking holds the paging thread until ArticleRangeLoader returns.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ArticleRangeLoader(this, params, callback, null));
        } catch (InterruptedException e) {
            // runBlocking was interrupted, so the interrupt flag is restored for callers further
            // up.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void loadRange(LoadRangeParams params, LoadRangeCallback callback) {
        PageRange pageRange = new PageRange(params.startPosition, params.loadSize);
        PositionalDataSource target = this.delegate;
        // Mixins inside the requested range that have not yet been inserted. Each takes a slot
        // that the delegate need not fill.
        ArrayList arrayList = z(pageRange, null);
        List mixins = (List) this.itemsSupplier.invoke();
        // Count the mixins placed before the requested start.
        int i4 = 0;
        if (!mixins.isEmpty()) {
            Iterator it = mixins.iterator();
            while (it.hasNext()) {
                // The overflow check throws rather than let the count wrap negative.
                if (((PositionedValue) it.next()).position < pageRange.start && (i4 = i4 + 1) < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Example: a request for start 10 and size 20, with mixins at 2, 5, 15 and 25 and none
        // inserted yet. Two mixins precede the start and two fall in range, so the delegate is
        // asked for start 8 and size 18, and the page returns to 20 items once both are spliced
        // in.
        int i6 = pageRange.start - i4;
        int size = pageRange.size;
        target.loadRange(new PageRange(i6, size - arrayList.size()), new InsertingDataWrapper(this, pageRange, callback));
    }

    // Mixins inside the range, leaving out those already inserted with the same content at that position.
    public final ArrayList z(PageRange range, Integer intValue) {
        ArrayList mixed = new ArrayList();
        Iterator it = ((List) this.itemsSupplier.invoke()).iterator();
        l1: while (it.hasNext()) {
            PositionedValue value = (PositionedValue) it.next();
            int i4 = value.position;
            int i6 = range.start;
            if (i4 >= i6) {
                // A page size of zero lifts the upper bound, so when the delegate has nothing
                // left, all mixins at or after start are still placed.
                if (i4 < range.size + i6 || (intValue != null && intValue.intValue() == 0)) {
                    ArrayList arrayList = this.insertedItems;
                    if (arrayList == null || arrayList.isEmpty()) {
                        mixed.add(value);
                    } else {
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            PositionedValue value2 = (PositionedValue) it2.next();
                            // A mixin is skipped only if an inserted one shares its position and
                            // passes both isContentSame and isSameItem. A changed item at that
                            // position is placed again.
                            if (value2.position == value.position) {
                                ContentItem value3 = value2.value;
                                value3.getClass();
                                ContentItem contentItem = value.value;
                                Intrinsics.checkNotNullParameter(contentItem, "other");
                                if (value3.isContentSame(contentItem) && value3.isSameItem(contentItem)) {
                                    continue l1;
                                }
                            }
                        }
                        mixed.add(value);
                    }
                }
            }
        }
        return mixed;
    }
}
