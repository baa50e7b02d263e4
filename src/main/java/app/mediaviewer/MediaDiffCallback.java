/*
 * Provides two comparison functions over MediaPageItem pairs. ITEMS_SAME treats two pages as the
 * same item when their mediaItem values are equal. CONTENTS_SAME always reports equal contents, so
 * a page that matches by item is never treated as changed.
 */
package app.mediaviewer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class MediaDiffCallback extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final MediaDiffCallback ITEMS_SAME = new MediaDiffCallback(2, 0);
    public static final MediaDiffCallback CONTENTS_SAME = new MediaDiffCallback(2, 1);
    public final int variant;

    public MediaDiffCallback(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                MediaPageItem oldItem = (MediaPageItem) obj;
                MediaPageItem newItem = (MediaPageItem) obj2;
                // A null old or new item throws here rather than counting as unequal.
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // areEqual uses the mediaItem's equals and treats two nulls as equal.
                return Boolean.valueOf(Intrinsics.areEqual(oldItem.mediaItem, newItem.mediaItem));
            default:
                MediaPageItem oldItem2 = (MediaPageItem) obj;
                MediaPageItem newItem2 = (MediaPageItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // Every variant other than 0 takes this path and returns true for any pair of
                // non-null pages.
                return Boolean.TRUE;
        }
    }
}
