package channel;

import app.channel.card.ChannelCardBase;
import app.channel.card.FramedChannelCard;
import com.renmetix.tzorg.R;
import app.search2.ChannelContext;
import java.util.Map;
import app.style.StyleResolver;

/**
 * Channel cell with the framed title and thumbnail layout.
 */
public final class ChannelFramedItem extends ChannelThumbGrid {

    public final int layoutRes3;

    public ChannelFramedItem(final ChannelContext channelContext, final Map map) {
        super(channelContext, map);
        Bb.l_2.g(channelContext, "context");
        this.layoutRes3 = R.layout.cell_channel_framed_title_thumb;
    }

    @Override
    public ChannelCardBase createChannelThumbStyle() {
        return new FramedChannelCard((ChannelContext)this.getContext(), this.getStyle());
    }

    @Override
    public StyleResolver createViewState() {
        // Returns the same kind of card as the thumb style, newly built on each call.
        return this.createChannelThumbStyle();
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes3;
    }
}
