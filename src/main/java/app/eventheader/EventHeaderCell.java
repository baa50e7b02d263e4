/*
 * Style state for an event header cell in a calendar channel card. It fixes calendar and location
 * icons, the EVENT_HEADER section type and a full-span layout, sets base font ranges, and keys the
 * icon colour to the meta text colour.
 */
package app.eventheader;

import app.channel.card.CalendarChannelCard;

import app.search2.ChannelContext;

import java.util.Map;

import app.media3.MediaHelpers;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.style.IconSource;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.TypeScale;

public final class EventHeaderCell extends CalendarChannelCard {
    public final IconSource leadingIcon;
    public final IconSource metaIcon;
    public final boolean enabled;
    public final SectionType headerType;

    public EventHeaderCell(ChannelContext context, Map map) {
        super(context, map);
        this.leadingIcon = IconSource.CALENDAR;
        this.metaIcon = IconSource.LOCATION;
        this.enabled = true;
        this.headerType = SectionType.EVENT_HEADER;
    }

    @Override
    public final Map getBaseProperties() {
        Object companion = TypeScale.Companion;
        // Title uses a range around 26; date and meta use ranges around 14.
        return MapsKt.mapOf(new Pair[]{new Pair(StyleKey.TITLE_FONT, app.style.TypeScale.createRangeAround(26f)), new Pair(StyleKey.DATE_FONT, app.style.TypeScale.createRangeAround(14f)), new Pair(StyleKey.META_FONT, app.style.TypeScale.createRangeAround(14f))});
    }

    @Override
    public final int getIconColor() {
        // Read under ICON_COLOR, the key that getOverrideProperties maps to META_TEXT_COLOR.
        return this.getColorProperty(StyleKey.ICON_COLOR);
    }

    @Override
    public final Map getOverrideProperties() {
        return MapsKt.mapOf(new Pair(StyleKey.ICON_COLOR, StyleKey.META_TEXT_COLOR));
    }

    @Override
    public final SectionType getPreferredSectionType() {
        // No preferred type; getSectionType gives EVENT_HEADER.
        return null;
    }

    @Override
    public final SectionType getSectionType() {
        return this.headerType;
    }

    @Override
    public final boolean preferFullSpan() {
        // Always true, since enabled is final and set to true in the constructor.
        return this.enabled;
    }
}
