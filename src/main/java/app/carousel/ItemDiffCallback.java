/*
 * Two comparators for diffing lists of LorvaTo items. byIdComparator treats two items as the same
 * entry when their articles share an id. byContentComparator treats them as unchanged when their
 * articles are equal. Both reject null items.
 */
package app.carousel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import lorvato.LorvaTo;

public final class ItemDiffCallback extends LambdaBase implements Function2 {
    public static final ItemDiffCallback byIdComparator = new ItemDiffCallback(2, 0);
    public static final ItemDiffCallback byContentComparator = new ItemDiffCallback(2, 1);
    // Selects which of the comparisons below runs.
    public final int variant;

    public ItemDiffCallback(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                LorvaTo lorvaTo = (LorvaTo) obj;
                LorvaTo lorvaTo2 = (LorvaTo) obj2;
                Intrinsics.checkNotNullParameter(lorvaTo, "oldItem");
                Intrinsics.checkNotNullParameter(lorvaTo2, "newItem");
                // An item whose article keeps its id counts as the same row even if other fields
                // changed; the content check then decides whether that row is rebound.
                return Boolean.valueOf(lorvaTo.getArticle().getId() == lorvaTo2.getArticle().getId());
            default:
                LorvaTo lorvaTo3 = (LorvaTo) obj;
                LorvaTo lorvaTo4 = (LorvaTo) obj2;
                Intrinsics.checkNotNullParameter(lorvaTo3, "oldItem");
                Intrinsics.checkNotNullParameter(lorvaTo4, "newItem");
                // Intrinsics.areEqual treats two null articles as equal and otherwise calls
                // equals.
                return Boolean.valueOf(Intrinsics.areEqual(lorvaTo3.getArticle(),
                        lorvaTo4.getArticle()));
        }
    }
}
