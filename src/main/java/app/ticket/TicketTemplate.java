/*
 * Style resolver for the event ticket section. It holds four translated field headers and a lazily
 * loaded close icon. upperCaseMeta is true unless the UPPER_CASE_META style property is set to
 * false. getOverrideProperties pairs the title, body and meta text color keys with
 * LIGHT_TEXT_COLOR and the background key with THEME_COLOR.
 */
package app.ticket;

import kotlin.Pair;
import lazy.LazyValue;
import app.search2.ChannelContext;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.collections.MapUtils;
import app.work.CursorColumns;
import i18n.StringKey;

import java.util.Map;

public final class TicketTemplate extends StyleResolver {
    public final String eventHeader;
    public final String dateHeader;
    public final String locationHeader;
    public final String participantHeader;
    public final LazyValue closeIcon;
    public final boolean upperCaseMeta;

    public TicketTemplate(ChannelContext channelContext, Map map) {
        super(channelContext, map, null);
        this.eventHeader = channelContext.getSettingsManager().translateKey(StringKey.TICKET_EVENT_HEADER);
        this.dateHeader = channelContext.getSettingsManager().translateKey(StringKey.TICKET_DATE_HEADER);
        this.locationHeader = channelContext.getSettingsManager().translateKey(StringKey.TICKET_LOCATION_HEADER);
        this.participantHeader = channelContext.getSettingsManager().translateKey(StringKey.TICKET_PARTICIPANT_HEADER);
        this.closeIcon = CursorColumns.lazy(CloseLabelSupplier.INSTANCE);
        Boolean booleanProperty = getBooleanProperty(StyleKey.UPPER_CASE_META);
        // Defaults to upper case when the property is absent.
        boolean upperCase = true;
        if (booleanProperty != null) {
            upperCase = booleanProperty.booleanValue();
        }
        this.upperCaseMeta = upperCase;
    }

    @Override
    public final SectionType getSectionType() {
        return SectionType.EVENT_TICKET;
    }

    @Override
    public final Map getOverrideProperties() {
        return MapUtils.mapOf(new Pair(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.BODY_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.META_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.BACKGROUND_COLOR, StyleKey.THEME_COLOR));
    }

    public final boolean isEnabled() {
        throw null;
    }
}
