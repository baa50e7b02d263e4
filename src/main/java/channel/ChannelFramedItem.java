package channel;

import app.ui.badge.Badge;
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
    /** The cell's image URL (imageUrl), under the name the framed cell's binding reads it by. */
    public final kotlin.Lazy badgeIconUrl;
    /** The image's height to width, from the card style's height ratio. */
    public final Float aspectRatio;

    public ChannelFramedItem(final ChannelContext channelContext, final Map map) {
        super(channelContext, map);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelContext, "context");
        this.layoutRes3 = R.layout.cell_channel_framed_title_thumb;
        this.badgeIconUrl = this.imageUrl;
        this.aspectRatio = getChannelThumbStyle().getHeightRatio();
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

    /** The channel's badge (its entity), as the framed cell's binding reads it. */
    public final Badge getBadge() {
        return getEntity();
    }

    /** The card style that frames the cell. */
    public final ChannelCardBase getFrame() {
        return getChannelThumbStyle();
    }
}
