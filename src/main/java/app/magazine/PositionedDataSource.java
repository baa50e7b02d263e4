package app.magazine;

import H2.B_2;
import H2.D_2;
import H2.l_2;
import T4.Tasks;
import U6.UrlParser;
import app.channel.ActionDispatcher;
import app.wizard.WizardFactory;
import app.gallery.ContentItem;
import Bb.Intrinsics;
import lorrirex.PageRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps a delegate data source and places positioned mixins into the pages it loads. Invalidation
 * callbacks go straight to the delegate.
 */
public final class PositionedDataSource extends D_2 {
    public final ArrayList insertedItems = new ArrayList();
    public final ActionDispatcher countFunction;
    public final D_2 delegate;
    public final WizardFactory itemsSupplier;

    public PositionedDataSource(D_2 delegate, WizardFactory itemsSupplier, ActionDispatcher countFunction) {
        super(0);
        this.delegate = delegate;
        this.itemsSupplier = itemsSupplier;
        this.countFunction = countFunction;
    }

    @Override
    public final void c(l_2 onInvalidatedCallback) {
        Intrinsics.g(onInvalidatedCallback, "onInvalidatedCallback");
        this.delegate.c(onInvalidatedCallback);
    }

    @Override
    public final void m() {
        this.delegate.m();
    }

    @Override
    public final void t(l_2 onInvalidatedCallback) {
        Intrinsics.g(onInvalidatedCallback, "onInvalidatedCallback");
        this.delegate.t(onInvalidatedCallback);
    }

    @Override
    public final void x(B_2 params, Tasks callback) {
        Rc.D_2.C(new ArticleRangeLoader(this, params, callback, null));
    }

    @Override
    public final void y(PageRange pageRange, UrlParser callback) {
        D_2 target = this.delegate;
        ArrayList arrayList = z(pageRange, null);
        List mixins = (List) this.itemsSupplier.invoke();
        // Count the mixins placed before the requested start.
        int i4 = 0;
        if (!mixins.isEmpty()) {
            Iterator it = mixins.iterator();
            while (it.hasNext()) {
                // Counts every mixin before start, whether inserted or not. A count past
                // Integer.MAX_VALUE throws.
                if (((PositionedValue) it.next()).position < pageRange.start && (i4 = i4 + 1) < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        int i6 = pageRange.start - i4;
        int size = pageRange.size;
        target.y(new PageRange(i6, size - arrayList.size()), new InsertingDataWrapper(this, pageRange, callback));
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
                // Keeps positions in [start, start + size). When intValue is 0, every position
                // from start onward qualifies, so an empty page still takes later mixins.
                if (i4 < range.size + i6 || (intValue != null && intValue.intValue() == 0)) {
                    ArrayList arrayList = this.insertedItems;
                    if (arrayList == null || arrayList.isEmpty()) {
                        mixed.add(value);
                    } else {
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            PositionedValue value2 = (PositionedValue) it2.next();
                            if (value2.position == value.position) {
                                ContentItem value3 = value2.value;
                                // A null stored value throws here.
                                value3.getClass();
                                ContentItem contentItem = value.value;
                                Intrinsics.g(contentItem, "other");
                                // A mixin is skipped only when both isContentSame and isSameItem
                                // hold. A changed item at the same position is offered again.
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
