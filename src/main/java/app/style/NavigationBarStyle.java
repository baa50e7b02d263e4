package app.style;

import app.search2.ChildContext;

import android.content.res.ColorStateList;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Typed accessors for navigation bar style.
 */
public abstract class NavigationBarStyle extends StyleResolver {

    public NavigationBarStyle(@NonNull ChildContext ctx,
                              @NonNull Map styles,
                              @NonNull Theme fontResolver) {
        super(ctx, styles, fontResolver);
    }

    /** Navigation bar background color. */
    public int getBarColor() {
        return getColorProperty(StyleKey.BAR_COLOR);
    }

    /** Navigation bar text style (font + color). */
    public TextStyle getTextStyle() {
        return getTextStyle(StyleKey.FONT, StyleKey.TEXT_COLOR);
    }

    /** Whether a separator line shows under the bar; none unless a style says so (NavBarStyle). */
    public boolean isShowSeparator() {
        return false;
    }

    /** Active icon color. */
    public int getIconColor() {
        return getColorProperty(StyleKey.ICON_COLOR);
    }

    /** The text style under the name the bottom navigation binding reads its item font by. */
    public TextStyle getFontStyle() {
        return getTextStyle();
    }

    /** The checked / unchecked colours that the bottom navigation gives its item icons and labels. */
    @NonNull
    public final ColorStateList getItemColors() {
        return getIconColorStateList();
    }

    /** Builds a ColorStateList for icons: active (selected) vs inactive (unselected). */
    @NonNull
    public final ColorStateList getIconColorStateList() {
        // Checked comes before unchecked because ColorStateList uses the first spec that matches.
        // The negative attr matches only when the state is absent, so every state set gets one of
        // the two colors.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };
        // This reads ICON_COLOR directly, not through getIconColor(), so a subclass that overrides
        // getIconColor() does not change the checked color here.
        int activeColor = getColorProperty(StyleKey.ICON_COLOR);
        int inactiveColor = getColorProperty(StyleKey.UNSELECTED_ICON_COLOR);
        int[] colors = new int[]{activeColor, inactiveColor};
        return new ColorStateList(states, colors);
    }
}
