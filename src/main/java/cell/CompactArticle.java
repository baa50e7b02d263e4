package cell;

import kotlin.jvm.internal.Intrinsics;

import app.search2.ChildContext;
import app.style.CellType;
import app.style.TextStyle;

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
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.compactCellType = CellType.COMPACT_ARTICLE_CELL;
        this.cellType = CellType.ARTICLE_CELL;
    }

    /** The title's upper-case flag, which the compact row binding hands to bindText. */
    public final boolean isTitleEmphasized() {
        return isUpperCaseTitle();
    }

    /** The title's lower-case flag, which the compact row binding hands to bindText. */
    public final boolean isTitleCompact() {
        return isLowerCaseTitle();
    }

    /** The subtitle's (date line's) upper-case flag, which the compact row binding hands to bindText. */
    public final boolean isSubtitleEmphasized() {
        return isSubtitleUpperCase();
    }

    /** The subtitle's (date line's) lower-case flag, which the compact row binding hands to bindText. */
    public final boolean isSubtitleCompact() {
        return isSubtitleCapitalized();
    }

    /** The subtitle's style (the date line's) under the name the compact row binding reads it by. */
    public final TextStyle getSubtitleTextStyle() {
        return getSubtitleStyle();
    }

    /** The media's corner radius, which the compact row binding hands to loadMedia. */
    public final int getMediaMode() {
        return getImageCornerRadius();
    }

    @Override // cell.CellBase
    public final CellType getCellType() {
        return this.cellType;
    }

    @Override // cell.CellBase
    public final CellType getRowType() {
        return this.compactCellType;
    }

    /** The unread marker's switch (isLoadingIndicatorEnabled), under the name the compact row binding reads it by. */
    public final boolean showsIndicator() {
        return isLoadingIndicatorEnabled();
    }

    /** The line above the footer toolbar shows, with the toolbar, as the style's separator does. */
    public final boolean isShareViewEnabled() {
        return isSeparatorEnabled();
    }
}
