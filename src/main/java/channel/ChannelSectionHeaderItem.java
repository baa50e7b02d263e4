/*
 * Header cell of a channel section, always visible, with a column count of 99. Its style is a
 * ChannelsSectionHeader built lazily by SwitchedFunction0 (code 24) from the context and the map,
 * and it is also published as headerStyle. Its title2 is the channel's INTRO string.
 */
package channel;

import app.lambda2.SwitchedFunction0;
import com.renmetix.tzorg.R;
import app.search2.ChannelContext;
import kotlin.LazyKt;
import java.util.Map;
import app.json3.JsonValue;
import kotlin.Lazy;
import content.PropertyKey;
import app.channel.card.ChannelsSectionHeader;

public final class ChannelSectionHeaderItem extends ChannelItem {

    public final int layoutRes;
    public final Lazy introLazy;
    /** The header's ChannelsSectionHeader style (introLazy) under the name the header binding reads. */
    public final Lazy headerStyle;

    public ChannelSectionHeaderItem(final ChannelContext channelContext, final Map map) {
        super(channelContext, map);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelContext, "context");
        // The map goes to the lazy function, so the header style comes from this item's map and
        // not from a view-state factory.
        this.introLazy = LazyKt.lazy(new SwitchedFunction0(channelContext, 24, map));
        this.layoutRes = R.layout.cell_channels_section_header;
        // headerStyle is the same Lazy as introLazy, so both names share one value computed at
        // most once.
        this.headerStyle = this.introLazy;
    }

    /** Whether the intro shows under a shown header: the header style's metaVisible. */
    public boolean isMetaVisible() {
        // Reading this forces the lazy, and the cast fails if the function yields anything but a
        // ChannelsSectionHeader.
        return ((ChannelsSectionHeader) this.introLazy.getValue()).metaVisible;
    }

    @Override
    public int getColumnCount() {
        // A fixed 99, independent of the style map.
        return 99;
    }

    @Override
    public String getTitle2() {
        final JsonValue infoProperty = context6.channel.getInfoProperty(PropertyKey.INTRO);

        String castTo;
        if (infoProperty != null) {
            // castTo gets true here, as in ChannelListItem's intro read; an absent INTRO gives
            // null.
            castTo = (String) infoProperty.castTo(String.class, true);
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
    public boolean isVisible() {
        // Shown regardless of content, even when the intro is null.
        return true;
    }
}
