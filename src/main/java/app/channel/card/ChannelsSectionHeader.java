/*
 * Styles the header over a channels section, with SECTION_HEADER as its base type. The title uses
 * TITLE_FONT, around 12, with SECTION_TITLE_COLOR and is upper-cased unless the style says
 * otherwise. The footer repeats the title's style and case rule, and the text uses the body style,
 * around 14.
 */
package app.channel.card;

import app.style.TypeScale;
import kotlin.jvm.internal.Intrinsics;

import app.style.StyleResolver;
import app.style.StyleKey;
import app.style.SectionType;
import app.style.TextStyle;

import app.search2.ChildContext;

import java.util.Map;

import app.media3.MediaHelpers;

import kotlin.Pair;

import app.collections.MapUtils;

public final class ChannelsSectionHeader extends StyleResolver {
    public final boolean metaVisible = true;

    @Override
    public final SectionType getSectionType() {
        return SectionType.CHANNELS_SECTION_HEADER;
    }

    @Override
    public final boolean omitEdgePadding() {
        // Always true, from the constant field.
        return this.metaVisible;
    }

    @Override
    public final SectionType getBaseSectionType() {
        return SectionType.SECTION_HEADER;
    }

    @Override
    public final TextStyle getTitleStyle() {
        // Colour comes from SECTION_TITLE_COLOR rather than a title text colour key.
        return getTextStyle(StyleKey.TITLE_FONT, StyleKey.SECTION_TITLE_COLOR);
    }

    @Override
    public final boolean isUpperCaseTitle() {
        Boolean booleanProperty = getBooleanProperty(StyleKey.UPPER_CASE_TITLE);
        // An unset UPPER_CASE_TITLE gives true, so titles are upper-cased by default.
        if (booleanProperty != null) {
            return booleanProperty.booleanValue();
        }
        return true;
    }

    @Override
    public final Map<StyleKey, Object> getBaseProperties() {
        return MapUtils.mapOf(new Pair(StyleKey.TITLE_FONT, TypeScale.createRangeAround(12.0f)), new Pair(StyleKey.BODY_FONT, TypeScale.createRangeAround(14.0f)));
    }

    /** The channel's name under the header (the item's footer) takes the section title's style. */
    public final TextStyle getFooterStyle() {
        // Delegates to getTitleStyle, so any change to that method or its keys changes the footer
        // as well.
        return getTitleStyle();
    }

    /** The channel's name is upper-cased as the section title is. */
    public final boolean isUpperCaseFooter() {
        return isUpperCaseTitle();
    }

    /** The intro above it (the item's title) takes the body style. */
    public final TextStyle getTextStyle() {
        // Returns the body style rather than resolving a font and colour key pair of its own.
        return getBodyStyle();
    }

    public ChannelsSectionHeader(ChildContext childContext, Map map) {
        super(childContext, map, null);
        Intrinsics.checkNotNullParameter(childContext, "context");
    }
}
