/*
 * Channel event item using the cell_event_header_insert layout. Its view state is an
 * EventHeaderCell built from this item's properties and channel context.
 */
package app.eventheader;

import channel.ChannelEventItem;

import com.renmetix.tzorg.R;

import app.search2.ChannelContext;

import java.util.Map;

import app.style.StyleResolver;

public final class EventHeaderCellFactory extends ChannelEventItem {
    public final int layoutId;

    public EventHeaderCellFactory(ChannelContext context, Map map) {
        super(context, map);
        this.layoutId = R.layout.cell_event_header_insert;
    }

    @Override
    public final StyleResolver createViewState() {
        // A new EventHeaderCell is built on every call; nothing is cached.
        Map map = this.getProperties();
        ChannelContext context = this.context6;
        return new EventHeaderCell(context, map);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
}
