/*
 * Compares two article rows, chosen by kind. idComparator counts the rows as the same item when
 * their articles have equal ids. contentComparator counts the contents as unchanged when the
 * articles are equal by areEqual. ItemAdapterSetup installs both.
 */
package cards;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import lorvato.LorvaTo;

public final class ItemDiffCallback extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final ItemDiffCallback contentComparator;
    public static final ItemDiffCallback idComparator;

    public final int kind;

    static {
        idComparator = new ItemDiffCallback(2, 0);
        contentComparator = new ItemDiffCallback(2, 1);
    }

    public ItemDiffCallback(final int arity, final int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
        default: {
            final LorvaTo lorvaTo = (LorvaTo)o;
            final LorvaTo lorvaTo2 = (LorvaTo)o2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lorvaTo, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lorvaTo2, "newItem");
            // Only the id decides identity, so an edited article with the same id stays the same
            // row and is then content-checked.
            return lorvaTo.getArticle().getId() == lorvaTo2.getArticle().getId();
        }
        case 1: {
            final LorvaTo lorvaTo3 = (LorvaTo)o;
            final LorvaTo lorvaTo4 = (LorvaTo)o2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lorvaTo3, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lorvaTo4, "newItem");
            // areEqual is null-safe: two null articles count as equal, and a null compared with a
            // non-null article does not.
            return kotlin.jvm.internal.Intrinsics.areEqual(lorvaTo3.getArticle(), lorvaTo4.getArticle());
        }
        }
    }
}
