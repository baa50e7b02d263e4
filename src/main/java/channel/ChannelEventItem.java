/*
 * A channel cell for events, using the event thumbnail layout and a CalendarChannelCard view
 * state. Its subtitle is the event's start and end dates, formatted by the app config. Its
 * description is the channel's LOCATION info property read as a string. A lazy from
 * SwitchedFunction0 with code 25 is created with the context and this item.
 */
package channel;

import app.lambda2.SwitchedFunction0;
import app.channel.card.CalendarChannelCard;
import com.renmetix.tzorg.R;
import app.search2.ChannelContext;
import kotlin.LazyKt;
import java.util.Date;
import java.util.Map;
import app.json3.JsonValue;
import app.main.AppComponent;
import kotlin.Lazy;
import content.PropertyKey;
import app.style.StyleResolver;

public class ChannelEventItem extends ChannelItem {

    public final Lazy lazyLocation;
    public final int layoutRes;

    public ChannelEventItem(final ChannelContext channelContext, final Map map) {
        super(channelContext, map);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelContext, "context");
        // The lazy only captures the context and this item here; its function runs on the first
        // read, not during construction.
        this.lazyLocation = LazyKt.lazy(new SwitchedFunction0(channelContext, 25, this));
        this.layoutRes = R.layout.cell_channel_event_thumb;
    }

    @Override
    public StyleResolver createViewState() {
        final Map map = this.getStyle();
        return new CalendarChannelCard(this.context6, map);
    }

    @Override
    public final String getDescription() {
        final JsonValue infoProperty = context6.channel.getInfoProperty(PropertyKey.LOCATION);

        String castTo;
        if (infoProperty != null) {
            // Unlike the INTRO reads in ChannelListItem and ChannelSectionHeaderItem, castTo gets
            // false as its second argument. An absent LOCATION gives a null description.
            castTo = (String) infoProperty.castTo(String.class, false);
        }
        else {
            castTo = null;
        }
        return castTo;
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final String getSubtitle() {
        final ChannelContext channelContext = this.context6;
        final Date eventStartDate = channelContext.channel.getEventStartDate();
        String subtitle;
        // The start date alone decides whether a subtitle exists. With no start date the result is
        // null even if an end date is set; otherwise the end date goes to formatDateRange
        // unchecked.
        if (eventStartDate != null) {
            subtitle = channelContext.getAppConfig().formatDateRange(eventStartDate, channelContext.channel.getEventEndDate(), ((AppComponent)channelContext.getRootContext().root.component).context);
        }
        else {
            subtitle = null;
        }
        return subtitle;
    }
}
