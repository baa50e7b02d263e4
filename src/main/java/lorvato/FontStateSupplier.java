/*
 * Supplies one of two text-style states for an ArticleListRow. Each is built from the row's
 * selectedState together with a TextColorMapper. Selector 0 uses the body-font mapper, and any
 * other value uses the title-font mapper.
 */
package lorvato;

import app.network.g0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FontStateSupplier extends Lambda<Object> implements Function0<Object> {
    public final int selector;
    public final ArticleListRow row;

    public FontStateSupplier(ArticleListRow articleListRow, int selector) {
        super(0);
        this.selector = selector;
        this.row = articleListRow;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ArticleListRow articleListRow = this.row;
                // The mapper's selector matches this supplier's own: 0 here and 1 below.
                return g0_2.l(articleListRow.selectedState, new TextColorMapper(articleListRow, 0));
            default:
                ArticleListRow articleListRow2 = this.row;
                return g0_2.l(articleListRow2.selectedState, new TextColorMapper(articleListRow2, 1));
        }
    }
}
