/*
 * Immutable value describing one navigation bar: its titles, logo, buttons, style, visibility
 * flags, image style and expanded image. The ten-argument constructor sets every field; the masked
 * constructor and the static copy derive a config from defaults or from a previous config. In
 * both, each set mask bit picks the default or previous value over the passed one. equals,
 * hashCode and toString walk the fields in the same order, so configs built from equal parts
 * compare and hash alike.
 */
package app.navbar;

import app.style.LocalImageResource;
import app.table.items.ThemedTextStyle;
import app.network.ObservableValue;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationBarConfig {
    public final List buttons;
    public final String configuredTitle;
    public final String defaultTitle;
    public final ObservableValue expandedImage;
    public final boolean hideBackButton;
    public final boolean hideBar;
    public final boolean hideTitle;
    public final ThemedTextStyle imageStyle;
    public final LocalImageResource logo;
    public final NavBarStyle style;

    /**
     * Parameter order differs from the field declarations: default title, configured title, logo,
     * hideTitle, buttons, style, hideBar, image style, expanded image, hideBackButton.
     */
    public NavigationBarConfig(String str, String str2, LocalImageResource localImageResource, boolean z, List buttons, NavBarStyle navBarStyle, boolean z2, ThemedTextStyle themedTextStyle, ObservableValue observableValue, boolean z3) {
        this.defaultTitle = str;
        this.configuredTitle = str2;
        this.logo = localImageResource;
        this.hideTitle = z;
        this.buttons = buttons;
        this.style = navBarStyle;
        this.hideBar = z2;
        this.imageStyle = themedTextStyle;
        this.expandedImage = observableValue;
        this.hideBackButton = z3;
    }

    /**
     * Only four values can change. Bit 1 keeps the default title, 2 the configured title, 16 the
     * buttons and 64 hideBar; a clear bit takes the argument instead, and every other field comes
     * from previousConfig. Example: mask 17 keeps the default title and buttons but takes str2 as
     * the configured title and z as hideBar.
     */
    public static NavigationBarConfig copy(NavigationBarConfig previousConfig, String str, String str2, List buttons, boolean z, int mask) {
        String str3 = (mask & 1) != 0 ? previousConfig.defaultTitle : str;
        String str4 = (mask & 2) != 0 ? previousConfig.configuredTitle : str2;
        LocalImageResource localImageResource = previousConfig.logo;
        boolean z2 = previousConfig.hideTitle;
        if ((mask & 16) != 0) {
            buttons = previousConfig.buttons;
        }
        NavBarStyle style = previousConfig.style;
        boolean z3 = (mask & 64) != 0 ? previousConfig.hideBar : z;
        ThemedTextStyle themedTextStyle = previousConfig.imageStyle;
        ObservableValue observableValue = previousConfig.expandedImage;
        boolean z4 = previousConfig.hideBackButton;
        // Throws when the resulting buttons or style is null.
        Intrinsics.checkNotNullParameter(buttons, "buttons");
        Intrinsics.checkNotNullParameter(style, "style");
        return new NavigationBarConfig(str3, str4, localImageResource, z2, buttons, style, z3, themedTextStyle, observableValue, z4);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationBarConfig)) {
            return false;
        }
        NavigationBarConfig navigationBarConfig = (NavigationBarConfig) other;
        if (!Intrinsics.areEqual(this.defaultTitle, navigationBarConfig.defaultTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configuredTitle, navigationBarConfig.configuredTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, navigationBarConfig.logo)) {
            return false;
        }
        if (this.hideTitle != navigationBarConfig.hideTitle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttons, navigationBarConfig.buttons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, navigationBarConfig.style)) {
            return false;
        }
        if (this.hideBar != navigationBarConfig.hideBar) {
            return false;
        }
        // All ten fields must match for equality; these last checks cover the image style, the
        // expanded image and the back-button flag.
        return Intrinsics.areEqual(this.imageStyle, navigationBarConfig.imageStyle) && Intrinsics.areEqual(this.expandedImage, navigationBarConfig.expandedImage) && Intrinsics.areEqual((Object) null, (Object) null) && this.hideBackButton == navigationBarConfig.hideBackButton;
    }

    @Override
    public final int hashCode() {
        String defaultTitle = this.defaultTitle;
        // Each nullable field adds 0 when null, and the running value is multiplied by 31 after
        // each field, in the same order equals compares them.
        int result = (defaultTitle == null ? 0 : defaultTitle.hashCode()) * 31;
        String configuredTitle = this.configuredTitle;
        result = (result + (configuredTitle == null ? 0 : configuredTitle.hashCode())) * 31;
        LocalImageResource logo = this.logo;
        result = ((result + (logo == null ? 0 : logo.hashCode())) * 31 + Boolean.hashCode(hideTitle)) * 31;
        // buttons and style are hashed without a null check, so a config with either one null
        // throws here.
        result = (buttons.hashCode() + result) * 31;
        result = ((style.hashCode() + result) * 31 + Boolean.hashCode(hideBar)) * 31;
        ThemedTextStyle imageStyle = this.imageStyle;
        result = (result + (imageStyle == null ? 0 : imageStyle.hashCode())) * 31;
        ObservableValue expandedImage = this.expandedImage;
        // The absent custom navigation bar adds 0 between the expanded image and the back button flag.
        result = (result + (expandedImage != null ? expandedImage.hashCode() : 0)) * 961;
        return Boolean.hashCode(hideBackButton) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigationBarConfig(defaultTitle=");
        sb.append(defaultTitle);
        sb.append(", configuredTitle=");
        sb.append(configuredTitle);
        sb.append(", logo=");
        sb.append(logo);
        sb.append(", hideTitle=");
        sb.append(hideTitle);
        sb.append(", buttons=");
        sb.append(buttons);
        sb.append(", style=");
        sb.append(style);
        sb.append(", hideBar=");
        sb.append(hideBar);
        sb.append(", imageStyle=");
        sb.append(imageStyle);
        sb.append(", expandedImage=");
        sb.append(expandedImage);
        // The printed text always shows customNavBar=null between the expanded image and
        // hideBackButton.
        sb.append(", customNavBar=null, hideBackButton=");
        sb.append(hideBackButton);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Defaults by mask: bits 1, 2 and 4 null the titles and logo, 128 and 256 null the image style
     * and expanded image, and 1024 sets hideBackButton false. hideTitle, buttons and style are
     * always taken as passed, and hideBar is always false. Example: mask 6 keeps the default title
     * but nulls the configured title and logo.
     */
    public NavigationBarConfig(String str, String str2, LocalImageResource localImageResource, boolean z, List buttons, NavBarStyle navBarStyle, ThemedTextStyle themedTextStyle, ObservableValue observableValue, boolean z3, int mask) {
        this((mask & 1) != 0 ? null : str, (mask & 2) != 0 ? null : str2, (mask & 4) != 0 ? null : localImageResource, z, buttons, navBarStyle, false, (mask & 128) != 0 ? null : themedTextStyle, (mask & 256) != 0 ? null : observableValue, (mask & 1024) != 0 ? false : z3);
    }
}
