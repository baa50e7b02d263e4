package cards;

import cell.BylineItem;
import app.search2.ChildContext;
import java.util.Map;
import ob.C_2;
import app.style.CellType;
import app.style.StyleKey;

public final class ArticleCard extends BylineItem {

    /**
     * Card and cell types are fixed for every instance.
     */
    public final CellType cardType = CellType.ARTICLE_CARD;
    public final CellType cellType = CellType.ARTICLE_CELL;

    public ArticleCard(ChildContext childContext, Map map) {
        super(childContext, map);
        Bb.l_2.g(childContext, "context");
    }

    @Override
    public CellType getRowType() {
        return this.cardType;
    }

    @Override
    public CellType getCellType() {
        return this.cellType;
    }

    /** Whether the title is lower-cased (the card binding's second case flag). */
    public final boolean isTitleCaseForced() {
        return isLowerCaseTitle();
    }

    /** Whether the body is lower-cased. */
    public final boolean isBodyCaseForced() {
        return isLowerCaseBody();
    }

    /** The corner radius the card's image is bound with. */
    public final int getImageMode() {
        return getCornerRadius();
    }

    @Override
    public Map createStyleOverrides() {
        // Title text always takes the light text color, whatever the parent style mapped it to.
        Map map = C_2.W(super.createStyleOverrides());
        map.put(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR);
        return map;
    }
}
