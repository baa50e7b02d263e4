/*
 * View model for an event ticket. At construction it reads title, date range and location from the
 * parent channel, and the user's full name from the context's profile. The QR bitmap and the
 * ticket style are left to TicketLazyInit suppliers, which read properties only when first
 * invoked.
 */
package app.ticket;

import app.actions.UserProfile;
import app.json3.JsonValue;
import lazy.LazyValue;
import app.main.AppComponent;
import app.media4.BaseAnalyticsViewModel;
import content.PropertyKey;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.work.CursorColumns;

import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.Date;
import java.util.Map;

public final class TicketEventInfo extends BaseAnalyticsViewModel {
    public final ChannelContext context;
    public final String title;
    public final String dateText;
    public final String location;
    public final String organizerName;
    public final LazyValue qrCode;
    public final LazyValue template;
    public final Channel channel;
    public final Map properties;

    public TicketEventInfo(ChannelContext channelContext, Map map) {
        super(channelContext);
        Date eventStartDate;
        JsonValue infoProperty;
        this.context = channelContext;
        this.properties = map;
        // Created first, but harmless because the supplier does not read this until later.
        this.template = CursorColumns.lazy(new TicketLazyInit(this, 1));
        ChannelContext parentChannelContext = null;
        Channel channel = null;
        ChildContext parentContext = channelContext.parent;
        // Channel data is available only when the parent is a ChannelContext; otherwise title,
        // dateText and location all stay null.
        if (parentContext instanceof ChannelContext) {
            parentChannelContext = (ChannelContext) parentContext;
        }
        if (parentChannelContext != null) {
            channel = parentChannelContext.channel;
        }
        this.channel = channel;
        this.title = channel != null ? channel.localizedTitle(channelContext.getSettingsManager()) : null;
        String dateRange = null;
        // A date range is formatted only when a start date exists; the end date is passed as is.
        if (channel != null && (eventStartDate = channel.getEventStartDate()) != null) {
            dateRange = channelContext.getAppConfig().formatDateRange(eventStartDate, channel.getEventEndDate(), ((AppComponent) channelContext.getRootContext().root.component).context);
        }
        this.dateText = dateRange;
        String locationText = null;
        // The LOCATION info property is cast to String, so a missing property leaves location
        // null.
        if (channel != null && (infoProperty = channel.getInfoProperty(PropertyKey.LOCATION)) != null) {
            locationText = (String) infoProperty.castTo(String.class, false);
        }
        this.location = locationText;
        UserProfile currentUser = channelContext.getUserProfile();
        // Null when the context has no user profile.
        this.organizerName = currentUser != null ? currentUser.getFullName() : null;
        this.qrCode = CursorColumns.lazy(new TicketLazyInit(this, 0));
    }
}
