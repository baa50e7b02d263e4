/*
 * Holds style and layout settings for a list of profiles: a rows layout with one column at scale
 * 1.0, always enabled. Text and icon values are built only on first read. Style resolution starts
 * from a base header font scale and overrides the header text colour with the theme colour. The
 * scroll indicator follows the SHOW_SCROLL_INDICATOR style property, and availability status
 * follows the people finder config.
 */
package app.profiles;

import app.comments.EmptyStateSupplier;

import app.search2.ChildContext;

import app.decoration.GridLayoutBase;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.gallery.LayoutType;

import app.style.SectionType;
import app.style.StyleKey;
import app.style.TypeScale;

public class ProfileListCell extends GridLayoutBase {
    public final LayoutType layout = LayoutType.ROWS;
    public final Lazy titleLazy;
    public final Lazy subtitleLazy;
    public final Lazy iconLazy;
    public final Lazy headerText;
    public final Lazy footerText2;
    public final int columnCount;
    public final float scale;
    public final boolean enabled;
    public final Lazy actionLazy;
    public final SectionType cellType;
    public final boolean scrollIndicatorShown;

    public ProfileListCell(ChildContext childContext, Map map) {
        super(childContext, map);
        // Each lazy wraps an EmptyStateSupplier picked by its numeric selector; nothing is
        // computed until a getter reads the value, which is then cached.
        this.headerText = LazyKt.lazy(new EmptyStateSupplier(6, childContext));
        this.footerText2 = LazyKt.lazy(new EmptyStateSupplier(5, childContext));
        this.iconLazy = LazyKt.lazy(new EmptyStateSupplier(10, childContext));
        this.titleLazy = LazyKt.lazy(new EmptyStateSupplier(9, childContext));
        this.subtitleLazy = LazyKt.lazy(new EmptyStateSupplier(8, childContext));
        this.actionLazy = LazyKt.lazy(new EmptyStateSupplier(7, childContext));
        this.enabled = true;
        this.scale = 1.0f;
        this.columnCount = 1;
        this.cellType = SectionType.PROFILES_LIST;
        Boolean booleanProperty = getBooleanProperty(StyleKey.SHOW_SCROLL_INDICATOR);
        // The default is true when the style map has no boolean for the key, so only an explicit
        // false hides the indicator.
        this.scrollIndicatorShown = booleanProperty != null ? booleanProperty.booleanValue() : true;
    }

    @Override // app.style.StyleResolver
    public final SectionType getSectionType() {
        return this.cellType;
    }

    @Override // app.style.StyleResolver
    public final Map getBaseProperties() {
        // The header font gets three sizes, 13, 19 and 22, as one TypeScale.
        return MapsKt.mapOf(new Pair(StyleKey.HEADER_FONT, new TypeScale(13.0f, 19.0f, 22.0f)));
    }

    @Override // app.style.StyleResolver
    public final Map getOverrideProperties() {
        return MapsKt.mapOf(new Pair(StyleKey.HEADER_TEXT_COLOR, StyleKey.THEME_COLOR));
    }

    public final String getHeaderText() {
        return (String) this.footerText2.getValue();
    }

    public final String getFooterText() {
        return (String) this.headerText.getValue();
    }

    @Override // app.decoration.GridLayoutBase
    public LayoutType getLayoutType() {
        return this.layout;
    }

    public final int getColumnCount() {
        return this.columnCount;
    }

    @Override // app.decoration.GridLayoutBase
    public boolean showsScrollIndicator() {
        return this.scrollIndicatorShown;
    }

    public final float getScale() {
        return this.scale;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean hasFeature() {
        // This value is not cached: the current app config is read on each call, so a config
        // change shows on the next call.
        return this.context.getAppConfig().getPeopleFinderConfig().isAvailabilityStatusEnabled();
    }
}
