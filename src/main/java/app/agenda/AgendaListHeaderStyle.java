/*
 * Resolves style properties for agenda list headers. It supplies default title and body fonts,
 * pairs DATE_FONT with TITLE_FONT, and exposes the font and case settings that AgendaHeaderCell
 * reads when drawing.
 */
package app.agenda;

import kotlin.jvm.internal.Intrinsics;

import app.style.StyleResolver;
import app.style.StyleKey;
import app.style.SectionType;
import app.style.Theme;

import app.search2.ChildContext;

import java.util.Map;

import app.media3.MediaHelpers;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class AgendaListHeaderStyle extends StyleResolver {
    public final SectionType type = SectionType.AGENDA_LIST_HEADER;

    public AgendaListHeaderStyle(ChildContext childContext, Map map, Theme cardBindingBase2) {
        super(childContext, map, cardBindingBase2);
        Intrinsics.checkNotNullParameter(childContext, "context");
    }

    @Override
    public final boolean showTitle() {
        // When SHOW_TITLE is unset this returns false, so the weekday line is hidden by default.
        Boolean showTitle = getBooleanProperty(StyleKey.SHOW_TITLE);
        if (showTitle != null) {
            return showTitle.booleanValue();
        }
        return false;
    }

    @Override
    public final Map getBaseProperties() {
        // Default font scales are built around 18 for the title and 14 for the body.
        return MapsKt.mapOf(new Pair[]{new Pair(StyleKey.TITLE_FONT, app.style.TypeScale.createRangeAround(18.0f)), new Pair(StyleKey.BODY_FONT, app.style.TypeScale.createRangeAround(14.0f))});
    }

    @Override
    public final Map getOverrideProperties() {
        // A single key-to-key pair that maps DATE_FONT to TITLE_FONT.
        return MapsKt.mapOf(new Pair(StyleKey.DATE_FONT, StyleKey.TITLE_FONT));
    }

    @Override
    public final SectionType getSectionType() {
        return this.type;
    }

    /** The weekday line's style. */
    public final app.style.TextStyle getTitleFont() {
        return getTitleTextStyle();
    }

    /** The date line's style. */
    public final app.style.TextStyle getBodyFont() {
        return getBodyTextStyle();
    }

    /**
     * Delegates to the inherited lowercase flag. AgendaHeaderCell applies this flag before the
     * uppercase one, so uppercase wins when both are set.
     */
    public final boolean isLowercase() {
        return isLowerCaseTitle();
    }

    public final boolean isUppercase() {
        return isUpperCaseTitle();
    }
}
