/*
 * Styles an article row. It reports ARTICLE_CELL as its cell type and ARTICLE_ROW as its row type,
 * and supplies default font ranges for the title, meta and body text.
 */
package cell;

import kotlin.jvm.internal.Intrinsics;

import app.search2.ChildContext;
import app.style.CellType;
import app.style.StyleKey;
import app.style.TypeScale;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class ArticleRow extends CellBase {
    public final CellType cellType;
    public final CellType rowType;

    public ArticleRow(ChildContext childContext, Map map) {
        super(childContext, map);
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.rowType = CellType.ARTICLE_ROW;
        this.cellType = CellType.ARTICLE_CELL;
    }

    @Override // cell.CellBase
    public final CellType getCellType() {
        return this.cellType;
    }

    @Override // cell.CellBase
    public final Map createDefaultStyles() {
        // Each size is widened into a range by TypeScale.createRangeAround: 16 for the title and
        // 14 for both meta and body.
        return MapsKt.mapOf(new Pair(StyleKey.TITLE_FONT, TypeScale.createRangeAround(16.0f)), new Pair(StyleKey.META_FONT, TypeScale.createRangeAround(14.0f)), new Pair(StyleKey.BODY_FONT, TypeScale.createRangeAround(14.0f)));
    }

    @Override // cell.CellBase
    public final CellType getRowType() {
        return this.rowType;
    }
}
