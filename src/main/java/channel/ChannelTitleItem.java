/*
 * A channel cell with the title-thumbnail layout, whose view state is a TitleChannelCard built
 * from its channel context and style map; all else comes from ChannelItem.
 */
package channel;

import app.channel.card.TitleChannelCard;
import com.renmetix.tzorg.R;
import app.search2.ChannelContext;
import java.util.Map;
import app.style.StyleResolver;

public final class ChannelTitleItem extends ChannelItem {

    public final int layoutRes;

    public ChannelTitleItem(final ChannelContext channelContext, final Map map) {
        super(channelContext, map);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelContext, "context");
        this.layoutRes = R.layout.cell_channel_title_thumb;
    }

    @Override
    public StyleResolver createViewState() {
        // The cast holds because getContext returns the ChannelContext given to the constructor.
        return new TitleChannelCard((ChannelContext)this.getContext(), this.getStyle());
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }
}
