/*
 * List item that wraps an InsertBase and compares itself with other items through that insert.
 * Items are the same item when their data maps are equal, and the same content when their indexes
 * are equal.
 */
package insert;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.ContentItem;
import app.search2.ChildContext;

import java.util.Map;

public abstract class InsertItem extends ContentItem {
    public final InsertBase insert;

    public InsertItem(InsertBase insertBase, ChildContext childContext, Map map) {
        super(childContext, map, 4);
        Intrinsics.checkNotNullParameter(insertBase, "insert");
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.insert = insertBase;
    }

    public InsertBase getInsert() {
        return this.insert;
    }

    @Override // app.gallery.ContentItem
    public boolean isSameItem(ContentItem contentItem) {
        Intrinsics.checkNotNullParameter(contentItem, "other");
        if (!(contentItem instanceof InsertItem)) {
            return false;
        }
        // Any item that is not an InsertItem never matches. Otherwise the result is map equality
        // of the two inserts' data.
        return Intrinsics.areEqual(getInsert().data, ((InsertItem) contentItem).getInsert().data);
    }

    @Override // app.gallery.ContentItem
    public boolean isContentSame(ContentItem contentItem) {
        Intrinsics.checkNotNullParameter(contentItem, "other");
        if (!(contentItem instanceof InsertItem)) {
            return false;
        }
        // Only the index is compared, so two inserts with equal indexes count as the same content
        // even if the rest of their data differs. Two null indexes also compare equal.
        return Intrinsics.areEqual(getInsert().getIndex(), ((InsertItem) contentItem).getInsert().getIndex());
    }
}
