/*
 * Channel card for events. It reports EVENT_CHANNEL_THUMB over a CHANNEL_THUMB base and keeps only
 * a title font sized around 22. It points the title, meta, date and icon colours at
 * LIGHT_TEXT_COLOR.
 */
package app.channel.card;

import app.style.TypeScale;
import kotlin.jvm.internal.Intrinsics;

import app.style.StyleKey;
import app.style.SectionType;
import app.style.IconSource;

import app.search2.ChannelContext;

import java.util.Map;

import app.media3.MediaHelpers;

import kotlin.Pair;

import app.collections.MapUtils;
import app.collections.MapsKt;

public class CalendarChannelCard extends ChannelCardBase {
    public final IconSource calendarStyle = IconSource.CALENDAR;
    public final SectionType thumbStyle4 = SectionType.EVENT_CHANNEL_THUMB;
    public final SectionType listStyle2 = SectionType.CHANNEL_THUMB;

    @Override
    public SectionType getSectionType() {
        return this.thumbStyle4;
    }

    @Override
    public SectionType getBaseSectionType() {
        return this.listStyle2;
    }

    @Override
    public Map<StyleKey, Object> getBaseProperties() {
        // Replaces the parent's map rather than extending it, so the BODY_FONT entry from
        // ChannelCardBase is not part of it.
        return MapsKt.mapOf(new Pair(StyleKey.TITLE_FONT, TypeScale.createRangeAround(22.0f)));
    }

    public int getIconColor() {
        // Read from the map on every call.
        return getColorProperty(StyleKey.ICON_COLOR);
    }

    @Override
    public Map<StyleKey, Object> getOverrideProperties() {
        // Also replaces the parent's overrides, so BACKGROUND_COLOR and TEXT_BACKGROUND_COLOR are
        // no longer tied to THEME_COLOR for this card.
        return MapUtils.mapOf(new Pair(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.META_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.DATE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.ICON_COLOR, StyleKey.LIGHT_TEXT_COLOR));
    }

    public CalendarChannelCard(ChannelContext channelContext, Map map) {
        super(channelContext, map);
        Intrinsics.checkNotNullParameter(channelContext, "context");
    }
}
