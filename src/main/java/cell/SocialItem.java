/*
 * Styles a social post on top of BylineItem, reporting ARTICLE_CELL as its cell type and
 * SOCIAL_CELL as its row type. It uses smaller author and date font defaults and an override table
 * that ties author styling to the title font and theme colour. It drops BylineItem's default
 * byline items, so an unset side shows nothing. It also resolves an avatar fallback image from the
 * app config for the router's current dark-mode setting.
 */
package cell;

import kotlin.jvm.internal.Intrinsics;

import app.search2.ChildContext;
import app.style.CellType;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TypeScale;
import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

public class SocialItem extends BylineItem {
    public final CellType cellType;
    public final CellType socialCellType;

    public SocialItem(ChildContext childContext, Map map) {
        super(childContext, map);
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.cellType = CellType.ARTICLE_CELL;
        this.socialCellType = CellType.SOCIAL_CELL;
    }

    @Override // cell.CellBase
    public final CellType getCellType() {
        return this.cellType;
    }

    @Override // cell.CellBase
    public final Map createDefaultStyles() {
        return MapsKt.mapOf(new Pair(StyleKey.AUTHOR_FONT, TypeScale.createRangeAround(14.0f)), new Pair(StyleKey.DATE_FONT, TypeScale.createRangeAround(12.0f)));
    }

    @Override // cell.BylineItem, cell.CellBase
    public final Map createStyleOverrides() {
        // Repeats BylineItem's toolbar icon pair, because this overriding method's map replaces
        // the parent's map rather than adding to it.
        return MapsKt.mapOf(new Pair(StyleKey.TOOL_BAR_ICON_COLOR, StyleKey.TEXT_COLOR), new Pair(StyleKey.AUTHOR_FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.AUTHOR_TEXT_COLOR, StyleKey.THEME_COLOR));
    }

    @Override // cell.BylineItem
    public final List<app.article.toolbar.ActionType> getBylineLeftItems() {
        List parseToolBarItems = parseToolBarItems(StyleKey.BYLINE_LEFT_ITEMS);
        // BylineItem falls back to SOURCE here. This override gives an empty list when parsing
        // returns null.
        return parseToolBarItems == null ? CollectionsKt.emptyList() : parseToolBarItems;
    }

    @Override // cell.BylineItem
    public final List<app.article.toolbar.ActionType> getBylineRightItems() {
        List parseToolBarItems = parseToolBarItems(StyleKey.BYLINE_RIGHT_ITEMS);
        // BylineItem falls back to DATE or AUTHOR here. This override gives an empty list when
        // parsing returns null.
        return parseToolBarItems == null ? CollectionsKt.emptyList() : parseToolBarItems;
    }

    @Override // cell.CellBase
    public final CellType getRowType() {
        return this.socialCellType;
    }

    public final LocalImageResource getAvatarFallbackImage() {
        LocalImageResource localImageResource = null;
        // The built-in avatar_fallback image is returned as it is when the style names no fallback
        // or the named image cannot be resolved.
        LocalImageResource localImageResource2 = new LocalImageResource("avatar_fallback", null);
        String string = getStringProperty(StyleKey.AVATAR_FALL_BACK);
        if (string != null) {
            ChildContext childContext = this.context;
            // The named resource is looked up for the current dark-mode state. A found image is
            // paired with avatar_fallback through LocalImageResource.withFallback.
            LocalImageResource resolveImage = childContext.getAppConfig().getImageResource(string, childContext.getRouter().isDarkMode());
            if (resolveImage != null) {
                localImageResource = LocalImageResource.withFallback(resolveImage, localImageResource2);
            }
            if (localImageResource != null) {
                localImageResource2 = localImageResource;
            }
        }
        return localImageResource2;
    }

    /** The cell's toolbar shows unless the style hides it (HIDE_TOOL_BAR true). */
    public final boolean isToolBarEnabled() {
        return !Boolean.TRUE.equals(getBooleanProperty(StyleKey.HIDE_TOOL_BAR));
    }
}
