/*
 * Styles a bulletin, reporting ARTICLE_CELL as its cell type and BULLETIN as its row type. Its
 * font defaults make the body text large and the date and source small. Its override table pairs
 * the date, source and meta keys with the title's font and colour keys. The getters read CellBase
 * style lookups, and upper-casing is on unless the style explicitly says false.
 */
package cell;

import kotlin.jvm.internal.Intrinsics;

import app.search2.ChildContext;
import app.style.CellType;
import app.style.StyleKey;
import app.style.TextStyle;
import app.style.TypeScale;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class Bulletin extends CellBase {
    public final CellType bulletinType;
    public final CellType cellType;

    public Bulletin(ChildContext childContext, Map map) {
        super(childContext, map);
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.bulletinType = CellType.BULLETIN;
        this.cellType = CellType.ARTICLE_CELL;
    }

    /** The source line's style (source font and colour), in which a quote's attribution shows. */
    public final TextStyle getSourceStyle() {
        return getStyleFor(StyleKey.SOURCE_FONT, StyleKey.SOURCE_TEXT_COLOR);
    }

    /**
     * Whether the source line is upper-cased: unless the style sets UPPER_CASE_SOURCE to false, as
     * for the safety title.
     */
    public final boolean isUpperCase() {
        Boolean upperCase = getBooleanOption(StyleKey.UPPER_CASE_SOURCE);
        return upperCase != null ? upperCase.booleanValue() : true;
    }

    /** The style whose colour tints the bulletin's icons: the title's. */
    public final TextStyle getLayoutStyle() {
        return getTitleStyle();
    }

    @Override // cell.CellBase
    public final CellType getCellType() {
        return this.cellType;
    }

    @Override // cell.CellBase
    public final boolean isUpperCaseDate() {
        // If UPPER_CASE_DATE is unset, the date is upper-cased; only an explicit false turns this
        // off.
        Boolean booleanStyle = getBooleanProperty(StyleKey.UPPER_CASE_DATE);
        if (booleanStyle != null) {
            return booleanStyle.booleanValue();
        }
        return true;
    }

    @Override // cell.CellBase
    public final Map createDefaultStyles() {
        // The body centres on 22, well above meta at 13 and date and source at 11, so the bulletin
        // text dominates its small labels.
        return MapsKt.mapOf(new Pair(StyleKey.BODY_FONT, TypeScale.createRangeAround(22.0f)), new Pair(StyleKey.DATE_FONT, TypeScale.createRangeAround(11.0f)), new Pair(StyleKey.SOURCE_FONT, TypeScale.createRangeAround(11.0f)), new Pair(StyleKey.META_FONT, TypeScale.createRangeAround(13.0f)));
    }

    @Override // cell.CellBase
    public final CellType getRowType() {
        return this.bulletinType;
    }

    @Override // cell.CellBase
    public final Map createStyleOverrides() {
        // Pairs each date, source and meta key with the matching title key. The title font and
        // title colour therefore drive those lines as well.
        return MapsKt.mapOf(new Pair(StyleKey.DATE_FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.DATE_TEXT_COLOR, StyleKey.TITLE_TEXT_COLOR), new Pair(StyleKey.SOURCE_FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.SOURCE_TEXT_COLOR, StyleKey.TITLE_TEXT_COLOR), new Pair(StyleKey.META_TEXT_COLOR, StyleKey.TITLE_TEXT_COLOR));
    }
}
