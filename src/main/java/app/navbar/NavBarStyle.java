package app.navbar;

import app.search2.ChildContext;

import java.util.Map;

import app.network.ObservableValue;
import app.style.ImageStyle;
import app.style.LocalImageResource;
import app.style.NavigationBarStyle;
import app.style.SectionType;
import app.style.StyleKey;
import i18n.StringKey;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base style for the navigation bar section. It is a small bar with no expanded image unless a
 * subclass overrides this.
 */
public class NavBarStyle extends NavigationBarStyle {
    public final String okLabel;
    public final boolean visible;
    public final SectionType barType;

    public NavBarStyle(ChildContext childContext) {
        super(childContext, null, null);
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.okLabel = childContext.getSettingsManager().getString(StringKey.OK);
        this.visible = true;
        this.barType = SectionType.NAVIGATION_BAR;
    }

    @Override
    public SectionType getSectionType() {
        return this.barType;
    }

    @Override
    public final int getSeparatorColor() {
        return getColorProperty(StyleKey.SEPARATOR_COLOR);
    }

    @Override
    public final boolean isShowSeparator() {
        // An unset SHOW_SEPARATOR property means no separator.
        Boolean booleanProperty = getBooleanProperty(StyleKey.SHOW_SEPARATOR);
        if (booleanProperty != null) {
            return booleanProperty.booleanValue();
        }
        return false;
    }

    /** isShowSeparator, under the names the wizard, search and app bars' bindings read it by. */
    public final boolean isSeparatorVisible() {
        return isShowSeparator();
    }

    public final boolean hasSeparator() {
        return isShowSeparator();
    }

    /** A colour of the bar's style, as the group's name and image screen reads it. */
    public final int color(StyleKey key) {
        return getColorProperty(key);
    }

    @Override
    public Map getOverrideProperties() {
        // Pairs generic style keys with top-bar keys. The transparent-bar icon and text colors and
        // the separator color pair with THEME_COLOR.
        return MapsKt.mapOf(new Pair(StyleKey.BAR_COLOR, StyleKey.TOP_BAR_COLOR), new Pair(StyleKey.ICON_COLOR, StyleKey.TOP_BAR_ICON_COLOR), new Pair(StyleKey.TEXT_COLOR, StyleKey.TOP_BAR_TEXT_COLOR), new Pair(StyleKey.FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.TRANSPARENT_BAR_ICON_COLOR, StyleKey.THEME_COLOR), new Pair(StyleKey.TRANSPARENT_BAR_TEXT_COLOR, StyleKey.THEME_COLOR), new Pair(StyleKey.SEPARATOR_COLOR, StyleKey.THEME_COLOR));
    }

    public final LocalImageResource getBackgroundImage() {
        // Null when no string value is set. A name the app config cannot resolve still becomes a
        // LocalImageResource built from the raw string.
        String str = (String) getProperty(StyleKey.BACKGROUND_IMAGE).castTo(String.class, false);
        if (str == null) {
            return null;
        }
        ChildContext childContext = this.context;
        LocalImageResource localImageResource2 = childContext.getAppConfig().getImageResource(str, childContext.getRouter().isDarkMode());
        if (localImageResource2 == null) {
            return new LocalImageResource(str, null);
        }
        return localImageResource2;
    }

    public boolean isLargeBar() {
        return false;
    }

    /** Whether the bar starts expanded: a large bar does, a small one has nothing to expand. */
    public boolean isExpanded() {
        return isLargeBar();
    }

    /** The expanded title's bottom margin in dp (getExpandedImage, which a style overrides); null keeps the layout's own. */
    public ObservableValue getExpandedTitleMarginBottom() {
        return getExpandedImage();
    }

    /** The expanded title's color: the bar's title color. */
    public int expandedTitleColor() {
        return getTextStyle().color;
    }

    public ObservableValue getExpandedImage() {
        return null;
    }

    /** What a style shows as its header image: none unless a style says. */
    public ImageStyle getHeaderImage() {
        return null;
    }

    public int getTitleFontSize() {
        return (int) getTextStyle().size;
    }

    public Integer getTitleStyleRes() {
        return null;
    }

    public int getToolbarHeight() {
        // 126 for a large bar, 56 otherwise.
        return isLargeBar() ? 126 : 56;
    }
}
