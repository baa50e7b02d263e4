package cards;

import cell.BylineItem;
import app.search2.ChildContext;
import java.util.Map;
import kotlin.collections.MapsKt;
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(childContext, "context");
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

    /** The video badge's icon, under the name the card binding reads. */
    public final app.style.IconSource icon = iconSource;

    /**
     * The case flags of the card's two lines, in the card binding's names: the secondary line is
     * the title, "all caps" upper-cases and "bold" lower-cases (setTextWithCase's two flags).
     */
    public final boolean isSecondaryAllCaps() {
        return isUpperCaseTitle();
    }

    public final boolean isSecondaryBold() {
        return isLowerCaseTitle();
    }

    public final boolean isBodyAllCaps() {
        return isUpperCaseBody();
    }

    public final boolean isBodyBold() {
        return isLowerCaseBody();
    }

    public final app.style.TextStyle getSecondaryTextStyle() {
        return getTitleStyle();
    }

    /** The title shows, and with it the divider, unless the style hides it. */
    public final boolean isTitleShown() {
        return showTitle();
    }

    /** The corner radius the card's image is bound with. */
    public final int getImageMode() {
        return getCornerRadius();
    }

    @Override
    public Map createStyleOverrides() {
        // Title text always takes the light text color, whatever the parent style mapped it to.
        Map map = MapsKt.toMutableMap(super.createStyleOverrides());
        map.put(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR);
        return map;
    }
}
