package cell;

import Bb.l_2;

import app.search2.ChildContext;
import app.style.CellType;

import java.util.Map;

/**
 * Byline item reported as ARTICLE_CELL with row type COMPACT_ARTICLE_CELL. It keeps BylineItem's
 * overrides and byline defaults.
 */
public final class CompactArticle extends BylineItem {
    public final CellType cellType;
    public final CellType compactCellType;

    public CompactArticle(ChildContext childContext, Map map) {
        super(childContext, map);
        l_2.g(childContext, "context");
        this.compactCellType = CellType.COMPACT_ARTICLE_CELL;
        this.cellType = CellType.ARTICLE_CELL;
    }

    @Override // cell.CellBase
    public final CellType getCellType() {
        return this.cellType;
    }

    @Override // cell.CellBase
    public final CellType getRowType() {
        return this.compactCellType;
    }
}
