/*
 * Large navigation bar style whose observables follow an availability status state. Construction
 * maps that state through AvailabilityMapper into a boolean observable, derives the expanded image
 * from that, and separately maps the state through MenuActionHandler into the text observable. The
 * bar is painted in the theme colour with white text and icons, and its toolbar height depends on
 * whether the device's resources report a tablet.
 */
package app.navbar;

import app.search2.ChildContext;

import android.graphics.Color;
import android.graphics.Typeface;

import com.renmetix.tzorg.R;

import app.main.AppComponent;
import app.network.ObservableList;
import app.network.ConstantState;
import app.network.FlowBuildersKt;
import app.network.ObservableValue;
import app.style.ImageStyle;
import app.style.StyleKey;
import app.style.TextStyle;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TabletBarStyle extends LargeBarStyle {
    public final boolean tablet;
    public final ObservableList iconColor;
    public final ObservableList expandedIconColor;
    public final ObservableList textColor;
    /** iconColor (whether the status line shows) under the name the magazine profile header reads it by. */
    public final ObservableList detailsVisible;
    /** textColor (the status label) under the name the magazine profile header reads it by. */
    public final ObservableList headerText;

    public TabletBarStyle(ChildContext childContext, ConstantState constantState) {
        super(childContext);
        Intrinsics.checkNotNullParameter(childContext, "context");
        Intrinsics.checkNotNullParameter(constantState, "availabilityStatus");
        // Read once here, so the toolbar height is fixed for the style's lifetime.
        this.tablet = ((AppComponent) childContext.getRootContext().componentHolder.component).context.getResources().getBoolean(R.bool.isTablet);
        // Id 1 selects AvailabilityMapper's non-zero branch: true when availability status is
        // enabled in the people finder config and the status is not AVAILABLE.
        this.iconColor = FlowBuildersKt.map(constantState, new AvailabilityMapper(this, 1));
        // Returned by getExpandedImage, which NavBarStyle also hands back as the expanded title's
        // bottom margin.
        this.expandedIconColor = FlowBuildersKt.map(this.iconColor, NavMappers.EXPANDED_IMAGE);
        this.textColor = FlowBuildersKt.map(constantState, new MenuActionHandler(10, childContext));
        this.detailsVisible = this.iconColor;
        this.headerText = this.textColor;
        FlowBuildersKt.map(constantState, new AvailabilityMapper(this, 0));
    }

    @Override
    public final int getBarColor() {
        return getColorProperty(StyleKey.THEME_COLOR);
    }

    @Override
    public final TextStyle getTextStyle() {
        kotlin.Pair fontSpec = getFontSpec(StyleKey.FONT);
        // Typeface and size come from the FONT property; the colour is always white, whatever the
        // style configures.
        return new TextStyle((Typeface) fontSpec.getFirst(), Color.WHITE, ((Number) fontSpec.getSecond()).floatValue());
    }

    @Override
    public final int getIconColor() {
        return Color.WHITE;
    }

    @Override
    public final ObservableValue getExpandedImage() {
        return this.expandedIconColor;
    }

    @Override
    public final int getTitleFontSize() {
        return -1;
    }

    @Override
    public final Integer getTitleStyleRes() {
        return Integer.valueOf(R.style.ExpandedTitleSmall);
    }

    @Override
    public final int getToolbarHeight() {
        // 550 on tablets and 350 otherwise, in place of the 126 a large bar gets from NavBarStyle.
        return this.tablet ? 550 : 350;
    }

    @Override
    public final ImageStyle getHeaderImage() {
        throw null;
    }
}
