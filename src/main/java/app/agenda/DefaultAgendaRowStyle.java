package app.agenda;

import app.style.TextStyle;

import app.style.SectionType;
import app.style.StyleKey;
import app.search2.ChildContext;

import java.util.Map;

import app.media3.MediaHelpers;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.style.StyleResolver;

/**
 * Row style for agenda entries, registered under SectionType.AGENDA_ROW.
 */
public final class DefaultAgendaRowStyle extends StyleResolver {
    @Override
    public final SectionType getSectionType() {
        return SectionType.AGENDA_ROW;
    }

    @Override
    public final Map getBaseProperties() {
        // Title, location and speaker default to 16, and meta, body and both dates to 14.
        return MapsKt.mapOf(new Pair[]{new Pair(StyleKey.TITLE_FONT, app.style.TypeScale.createRangeAround(16.0f)), new Pair(StyleKey.META_FONT, app.style.TypeScale.createRangeAround(14.0f)), new Pair(StyleKey.BODY_FONT, app.style.TypeScale.createRangeAround(14.0f)), new Pair(StyleKey.START_DATE_FONT, app.style.TypeScale.createRangeAround(14.0f)), new Pair(StyleKey.END_DATE_FONT, app.style.TypeScale.createRangeAround(14.0f)), new Pair(StyleKey.LOCATION_FONT, app.style.TypeScale.createRangeAround(16.0f)), new Pair(StyleKey.SPEAKER_FONT, app.style.TypeScale.createRangeAround(16.0f))});
    }

    // Keys that fall back to the value of another key.
    @Override
    public final Map getOverrideProperties() {
        // Start and end dates share DATE_FONT and DATE_TEXT_COLOR, while location, speaker and
        // icon colours follow META_TEXT_COLOR, so one of those keys restyles the whole group.
        return MapsKt.mapOf(new Pair[]{new Pair(StyleKey.START_DATE_FONT, StyleKey.DATE_FONT), new Pair(StyleKey.END_DATE_FONT, StyleKey.DATE_FONT), new Pair(StyleKey.START_DATE_TEXT_COLOR, StyleKey.DATE_TEXT_COLOR), new Pair(StyleKey.END_DATE_TEXT_COLOR, StyleKey.DATE_TEXT_COLOR), new Pair(StyleKey.LOCATION_TEXT_COLOR, StyleKey.META_TEXT_COLOR), new Pair(StyleKey.SPEAKER_TEXT_COLOR, StyleKey.META_TEXT_COLOR), new Pair(StyleKey.ICON_COLOR, StyleKey.META_TEXT_COLOR)});
    }

    public DefaultAgendaRowStyle(ChildContext childContext, Map map) {
        super(childContext, map, null);
    }

    /** The row's title, shown unless SHOW_TITLE is false. */
    public final TextStyle titleTextStyle() {
        return getTitleTextStyle();
    }

    /** Location, speaker and duration lines: the meta font and colour. */
    public final TextStyle detailTextStyle() {
        return getTextStyle(StyleKey.META_FONT, StyleKey.META_TEXT_COLOR);
    }

    /** The intro under the details: the body font and colour. */
    public final TextStyle summaryTextStyle() {
        return getBodyTextStyle();
    }

    /** Whether the intro shows (SHOW_INTRO, true when unset like the other show flags). */
    public final boolean showSummary() {
        Boolean value = getBooleanProperty(StyleKey.SHOW_INTRO);
        return value != null ? value.booleanValue() : true;
    }
}
