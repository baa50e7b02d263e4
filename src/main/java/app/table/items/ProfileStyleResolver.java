/*
 * Style resolver whose kind picks fixed style overrides: kind 0 makes the base properties a single
 * title-font size range around 26.0, kind 2 maps body text colour to light text colour in the
 * overrides, and every other case falls back to the parent's maps.
 */
package app.table.items;

import app.search2.ChildContext;
import app.style.IconSource;
import app.style.IconSourceImages;
import app.style.Theme;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TypeScale;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileStyleResolver extends StyleResolver {
    public final int kind;

    public ProfileStyleResolver(ChildContext context, Map map, Theme defaults, int kind) {
        super(context, map, defaults);
        this.kind = kind;
    }

    @Override
    public Map getBaseProperties() {
        switch (kind) {
            case 0:
                {
                    StyleKey key = StyleKey.TITLE_FONT;
                    Object fonts = TypeScale.FONT_STYLES;
                    TypeScale size = TypeScale.createRangeAround(26.0F);
                    return MapsKt.mapOf(new Pair(key, size));
                }
            default:
                return super.getBaseProperties();
        }
    }

    @Override
    public Map getOverrideProperties() {
        switch (kind) {
            case 2:
                {
                    StyleKey bodyColor = StyleKey.BODY_TEXT_COLOR;
                    StyleKey lightColor = StyleKey.LIGHT_TEXT_COLOR;
                    return MapsKt.mapOf(new Pair(bodyColor, lightColor));
                }
            default:
                return super.getOverrideProperties();
        }
    }

    /**
     * The context-only constructor passes null map and defaults and always uses kind 0, so its
     * resolver gets the 26.0 title-font range.
     */
    public ProfileStyleResolver(ChildContext context) {
        super(context, null, null);
        this.kind = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        IconSourceImages.getImage(IconSource.PLUS);
    }
}
