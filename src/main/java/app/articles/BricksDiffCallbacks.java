/*
 * Provides three two-argument callbacks for the bricks adapter, selected by kind. Kind 0 chooses a
 * layout from the position, kind 1 says whether two items are the same article, and kind 2 says
 * whether their article contents are equal.
 */
package app.articles;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lorvato.LorvaTo;

import com.renmetix.tzorg.R;

public final class BricksDiffCallbacks extends Lambda implements Function2 {
    public static final BricksDiffCallbacks layoutChooser = new BricksDiffCallbacks(2, 0);
    public static final BricksDiffCallbacks itemsSameChecker = new BricksDiffCallbacks(2, 1);
    public static final BricksDiffCallbacks contentsSameChecker = new BricksDiffCallbacks(2, 2);
    /**
     * 0 selects the layout chooser and 1 the item check. Any other value selects the content
     * check.
     */
    public final int kind;

    public BricksDiffCallbacks(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LorvaTo item = (LorvaTo) obj;
                // Only the item at position 0 gets the top layout. For example, position 0 gives
                // cell_bricks_item_top, while positions 1 and 5 give cell_bricks_item_normal.
                return ((Number) obj2).intValue() == 0 ? Integer.valueOf(R.layout.cell_bricks_item_top) : Integer.valueOf(R.layout.cell_bricks_item_normal);
            case 1:
                LorvaTo oldItem = (LorvaTo) obj;
                LorvaTo newItem2 = (LorvaTo) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // Two items count as the same when their articles' ids match, even if other
                // article data has changed.
                return Boolean.valueOf(oldItem.getArticle().getId() == newItem2.getArticle().getId());
            default:
                LorvaTo oldItem2 = (LorvaTo) obj;
                LorvaTo newItem3 = (LorvaTo) obj2;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                // Contents match when the two articles are equal by Intrinsics.areEqual, which
                // also handles null.
                return Boolean.valueOf(Intrinsics.areEqual(oldItem2.getArticle(), newItem3.getArticle()));
        }
    }
}
