/*
 * A two-argument function that compares an old and a new ContentItem and returns a boxed Boolean.
 * The kind picks the test: kinds 0 and 2 ask the old item whether its contents match the new one,
 * and any other kind asks whether both stand for the same item. The constants give ready instances
 * of each kind.
 */
package app.gallery;

import runtime.LambdaBase;

import internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class ItemDiffComparator extends LambdaBase implements Function2 {
    public static final ItemDiffComparator CONTENTS_SAME = new ItemDiffComparator(2, 0);
    public static final ItemDiffComparator IDENTITY_SAME = new ItemDiffComparator(2, 1);

    public static final ItemDiffComparator CONTENTS_SAME_ALT = new ItemDiffComparator(2, 2);
    public static final ItemDiffComparator IDENTITY_SAME_ALT = new ItemDiffComparator(2, 3);
    public final int kind;

    public ItemDiffComparator(int arity, int kind) {
        super((int) arity);
        this.kind = kind;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 2 share one branch. Kind 1, kind 3 and any other number fall to the default
        // branch.
        switch (this.kind) {
            case 0:
            case 2:
                ContentItem contentItem = (ContentItem) obj;
                ContentItem contentItem2 = (ContentItem) obj2;
                // Both arguments must be non-null ContentItems. A null fails the check, and
                // another type fails the cast before it.
                Intrinsics.checkNotNullParameter(contentItem, "oldItem");
                Intrinsics.checkNotNullParameter(contentItem2, "newItem");
                return Boolean.valueOf(contentItem.isContentSame(contentItem2));
            default:
                ContentItem contentItem3 = (ContentItem) obj;
                ContentItem contentItem4 = (ContentItem) obj2;
                Intrinsics.checkNotNullParameter(contentItem3, "oldItem");
                Intrinsics.checkNotNullParameter(contentItem4, "newItem");
                return Boolean.valueOf(contentItem3.isSameItem(contentItem4));
        }
    }
}
