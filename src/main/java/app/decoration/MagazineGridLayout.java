/*
 * Overrides several of GridLayoutBase's style lookups with fixed answers: a ROWS layout, one
 * column and the 1.0 gap, so MAXIMUM_NUMBER_OF_COLUMNS and VERTICAL_GAP settings have no effect on
 * it. Its empty-state title and message come from ChannelLabelLambda kinds 7 and 6, and its
 * picture from emptyBookmarks. FlexibleMagazineLayout overrides these empty-state values again.
 */
package app.decoration;

import app.gallery.LayoutType;
import app.layout.LorvaToLayout;
import app.search2.ChannelContext;
import app.search2.ChannelLabelLambda;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.work.CursorColumns;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.EmptyList;

/**
 * Single-column rows layout. It is always full width, has no right items, and uses a vertical gap
 * of 1.0. Its articles show as list rows (the bookmarks' swipe removes those), a social post as its cell.
 */
public class MagazineGridLayout extends GridLayoutBase implements LorvaToLayout {
    public final boolean fullWidth;
    public final EmptyList items;
    /**
     * Returned by getVerticalGap as the fixed gap.
     */
    public final float itemScale;
    public final Lazy subtitleText;
    /**
     * These three hide GridLayoutBase's fields of the same names; the overrides below read these,
     * and GridEmptyTextProvider reaches them through getDefaultEmptyMessage and
     * getDefaultEmptyTitle.
     */
    public final Lazy emptyIllustration;
    public final Lazy messageText;
    public final Lazy sectionTitle;
    public final boolean showScrollIndicator;
    public final Lazy titleText;
    public final int columnCount = 1;
    public final Lazy footerText;

    public MagazineGridLayout(ChannelContext context, Map map) {
        super(context, map);
        this.titleText = CursorColumns.lazy(new ChannelLabelLambda(context, 7));
        this.messageText = CursorColumns.lazy(new ChannelLabelLambda(context, 6));
        this.emptyIllustration = CursorColumns.lazy(EmptyStateIllustration.emptyBookmarks);
        this.footerText = CursorColumns.lazy(new ChannelLabelLambda(context, 8));
        this.subtitleText = CursorColumns.lazy(new ChannelLabelLambda(context, 10));
        this.sectionTitle = CursorColumns.lazy(new ChannelLabelLambda(context, 9));
        this.items = EmptyList.INSTANCE;
        this.itemScale = 1.0f;
        this.fullWidth = true;
        Boolean bool = getBooleanProperty(StyleKey.SHOW_SCROLL_INDICATOR);
        // Read once here and defaults to true, unlike GridLayoutBase's false.
        this.showScrollIndicator = bool != null ? bool.booleanValue() : true;
    }

    @Override
    public final List getRightItems() {
        return this.items;
    }

    @Override
    public final boolean isFullWidth() {
        return this.fullWidth;
    }

    @Override
    public String getDefaultEmptyMessage() {
        return (String) this.messageText.getValue();
    }

    @Override
    public String getDefaultEmptyTitle() {
        return (String) this.titleText.getValue();
    }

    /**
     * Final, so FlexibleMagazineLayout stays a rows layout too.
     */
    @Override
    public final LayoutType getLayoutType() {
        return LayoutType.ROWS;
    }

    @Override
    public final int getMaximumNumberOfColumns() {
        return this.columnCount;
    }

    @Override
    public final boolean showsScrollIndicator() {
        return this.showScrollIndicator;
    }

    @Override
    public final float getVerticalGap() {
        return this.itemScale;
    }

    /**
     * Not final, which lets FlexibleMagazineLayout supply a different picture.
     */
    @Override
    public LocalImageResource getEmptyIllustration() {
        return (LocalImageResource) this.emptyIllustration.getValue();
    }
}
