/*
 * Style resolver for the header of a settings section; each TableSection builds one from its
 * table's context and theme. It reports SETTINGS_HEADER as its section type and resolves
 * titleStyle from the body font and the theme colour. As base properties it gives a type scale
 * around 18 for the title font and around 16 for the body font.
 */
package app.settings;

import app.style.StyleResolver;
import app.style.Theme;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.TextStyle;
import app.style.TypeScale;
import app.media3.MediaHelpers;
import app.search2.RootContext;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsHeaderSection extends StyleResolver {
    public final SectionType appliesTo = SectionType.SETTINGS_HEADER;
    /**
     * Field initializers run after the super constructor returns, so getTextStyle works on a
     * resolver that already holds the context and theme.
     */
    public final TextStyle titleStyle = getTextStyle(StyleKey.BODY_FONT, StyleKey.THEME_COLOR);

    public SettingsHeaderSection(RootContext context, Theme theme) {
        super(context, null, theme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(theme, "theme");
    }

    @Override
    public final SectionType getSectionType() {
        return this.appliesTo;
    }

    @Override
    public final Map getBaseProperties() {
        Pair[] pairs = new Pair[2];
        StyleKey titleKey = StyleKey.TITLE_FONT;
        TypeScale titleScale = app.style.TypeScale.createRangeAround(18.0f);
        pairs[0] = new Pair(titleKey, titleScale);
        StyleKey bodyKey = StyleKey.BODY_FONT;
        TypeScale bodyScale = app.style.TypeScale.createRangeAround(16.0f);
        pairs[1] = new Pair(bodyKey, bodyScale);
        return MapsKt.mapOf(pairs);
    }
}
